/*
 * Opens the photo picker as soon as it is created, on a screen with its toolbar hidden, and
 * reports the outcome back to whoever started it. The picker callbacks inherited from
 * ProgressActivity end the screen. Cancel and failure return RESULT_OK with no data, while success
 * returns RESULT_CANCELED with the image stored under the key from getPicBeanKey. Callers
 * therefore have to look for that extra rather than rely on the result code.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.jph.takephoto.model.TResult
import com.yy.yfgl.R
import com.yy.yfgl.presenter.ProgressActivity
import com.yy.yfgl.storage.PhotoPicker

/**
 * 利用隐藏的activity来接收拍照结果
 */
class TakePhotoForHiddenActivity : ProgressActivity() {
    private var takePhotoHelper: PhotoPicker? = null
    private val tag = "take_photo"

    /**
     * 配置结果，结束
     */
    private fun finishWithResult() {
        // No data intent is attached, so the caller receives no image.
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.e("qqqqqqq", "onBackPressed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_check_update)
        // The layout's toolbar is hidden so only the picker is visible.
        findViewById<View>(R.id.toolbar).visibility = View.GONE
        takePhotoHelper = PhotoPicker()
        takePhotoHelper!!.pickImage(2, takePhoto, 1, false)

    }

    override fun takeCancel() {
        super.takeCancel()
        finishWithResult()
    }

    override fun takeFail(result: TResult?, msg: String?) {
        super.takeFail(result, msg)
        finishWithResult()
    }

    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)

        val data = Intent()
        val bundle = Bundle()
        // putSerializable stores the image as a Serializable, so the receiver reads it back with
        // getSerializableExtra under getPicBeanKey.
        bundle.putSerializable(
            getPicBeanKey(),
            result.image
        )
        data.putExtras(bundle)
        setResult(RESULT_CANCELED, data)

        finish()
    }

    companion object {
        private val KEY_TRANSLUCENT = "translucent"
        private val KEY_PIC_BEAN = "pic_bean"

        fun getPicBeanKey(): String {
            return KEY_PIC_BEAN
        }
    }
}
