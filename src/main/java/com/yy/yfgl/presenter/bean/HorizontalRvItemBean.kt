package com.yy.yfgl.presenter.bean

import android.os.Parcel
import android.os.Parcelable

class HorizontalRvItemBean {
    /**
     * One chip of the horizontal industry list: title is shown, tag is the industry code. It is
     * Parcelable because the chips are handed to AddNewOnlineZhiFa as an Intent extra. tag is a
     * field with an explicit getTag() because callers read it both ways.
     */
    data class Data(
        var title: String? = null,
        @JvmField var tag: String? = null,
        var isPressed: Boolean = false
    ) : Parcelable {

        fun getTag(): String? = tag

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(tag)
            dest.writeInt(if (isPressed) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel) =
                    Data(source.readString(), source.readString(), source.readInt() == 1)

                override fun newArray(size: Int) = arrayOfNulls<Data>(size)
            }
        }
    }
}
