/*
 * Hosts a date and time wheel picker in a fragment with no view of its own. A caller goes through
 * show or showWithOptions, which store the listener and fragment manager in the companion and add
 * the fragment under the tag dateTimePicker, passing the options as arguments. onCreateView reads
 * those arguments and calls initPicker, which builds the picker, shows it, and removes the
 * fragment through the stored manager when the picker is dismissed. A confirmed pick is formatted,
 * written into resultBean and passed to the shared listener along with the caller's showCode.
 */
package com.yy.yfgl.presenter.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.yy.yfgl.binding.DateTimePickerBinding
import com.yy.yfgl.presenter.bean.DateTimePickBean
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日期时间选择弹窗
 */
 class DateTimePickerFragment : Fragment() {


    private lateinit var binding: DateTimePickerBinding
    private var showTime = false// 不显示时间部分
    private var title: String? = null// 标题
    private var showCode: Int = 1000
    private var startDate: Long = 0

    private var isShowSecond = true
    private var isShowHour = true
    private var isShowMin = true
    private var isHaveStartDate = true  // 是否包含起始时间

    /**
     * One bean per fragment, overwritten on each confirmed pick, so a listener that keeps it also
     * sees later picks.
     */
    private val resultBean = DateTimePickBean(null, null)
    private var picker: TimePickerView? = null


    companion object {
        private var sFirstLaunch = true; // 静态变量存储
        /**
         * These are shared by all instances: each show call overwrites them and onDestroy clears
         * them. Results from any picker therefore go to whichever listener was set last.
         */
        private var listener: OnDateTimePickListener? = null
        private var fragmentManager: FragmentManager? = null

        fun newInstance(
            showTime: Boolean = false,
            title: String? = "",
            showCode: Int = 1000,
            startDate: Long = 0,

            isShowSecond: Boolean = true,  // 默认显示秒
            isShowHour: Boolean = true, // 默认显示时分
            isShowMin: Boolean = true,
            isHaveStartDate: Boolean = true,  // 是否包含起始时间
        ): Fragment {
            val fragment = DateTimePickerFragment()
            val args = Bundle()
            args.putBoolean("IS_SHOW_TIME", showTime)
            args.putInt("creatShowCode", showCode)
            args.putLong("startDate", startDate)
            args.putString("title", title)

            args.putBoolean("isShowSecond", isShowSecond)
            args.putBoolean("isShowHour", isShowHour)
            args.putBoolean("isShowMin", isShowMin)
            args.putBoolean("isHaveStartDate", isHaveStartDate)
            fragment.arguments = args

            return fragment
        }

        /**
         * show passes no visibility options, so newInstance's defaults apply and the text comes
         * out as yyyy-MM-dd HH:mm:ss.
         */
        fun show(
            showTime: Boolean,
            title: String?,
            startDate: Long,
            showCode: Int,
            manager: FragmentManager,
            pickListener: OnDateTimePickListener,
        ) {
            fragmentManager = manager
            listener = pickListener // 重新赋值
            val fragmentTransaction = manager.beginTransaction()
            // newInstance runs only when no fragment has the tag. Otherwise the existing instance
            // is removed and added back in one transaction, keeping the arguments it was first
            // created with; showWithOptions does the same.
            var fragment = manager.findFragmentByTag("dateTimePicker");
            if (fragment == null) {
                fragment = newInstance(showTime, title, showCode, startDate)
            } else {
                fragmentTransaction.remove(fragment)
            }
            fragmentTransaction.add(fragment, "dateTimePicker").commitAllowingStateLoss()
        }

        fun showWithOptions(
            showTime: Boolean = false,
            title: String? = "",
            startDate: Long = 0, showCode: Int = 1000,
            manager: FragmentManager,
            pickListener: OnDateTimePickListener,
            isShowSecond: Boolean = false,
            isShowHour: Boolean = false,
            isShowMin: Boolean = false,
            isHaveStartDate: Boolean = true,  // 是否包含起始时间
        ) {
            fragmentManager = manager
            listener = pickListener // 重新赋值
            val fragmentTransaction = manager.beginTransaction()
            var fragment = manager.findFragmentByTag("dateTimePicker");
            if (fragment == null) {
                fragment =
                    newInstance(
                        showTime,
                        title,
                        showCode,
                        startDate,
                        isShowSecond,
                        isShowHour,
                        isShowMin,
                        isHaveStartDate
                    )
            } else {
                fragmentTransaction.remove(fragment)
            }
            fragmentTransaction.add(fragment, "dateTimePicker").commitAllowingStateLoss()
        }
    }


    interface OnDateTimePickListener {
        fun onDateTimePicked(showCode: Int, resultBean: DateTimePickBean)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DateTimePickerBinding.inflate(inflater)
        showTime = arguments?.getBoolean("IS_SHOW_TIME") ?: false
        // The ?: 1000 fallback applies only when arguments is null. A Bundle without the
        // creatShowCode key gives getInt's default of 0.
        showCode = arguments?.getInt("creatShowCode") ?: 1000
        startDate = arguments?.getLong("startDate") ?: 0

        title = arguments?.getString("title")

        isShowSecond = arguments?.getBoolean("isShowSecond", true) ?: true
        isShowHour = arguments?.getBoolean("isShowHour", true) ?: true
        isShowMin = arguments?.getBoolean("isShowMin", true) ?: true
        isHaveStartDate = arguments?.getBoolean("isHaveStartDate", true) ?: true
        initPicker();
        // Returns the base Fragment result, which is null for a fragment built without a layout
        // id. The picker shows itself.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化选择器
     */
    private fun initPicker() {
        // The picker is built once per fragment instance. A later onCreateView on the same
        // instance only re-registers the dismiss listener and shows the picker again.
        if (picker == null) {
            val startDate = Calendar.getInstance();
            // A passed start date begins the range; 0 (none passed) keeps now.
            if (this.startDate > 0) startDate.timeInMillis = this.startDate
            val endDate = Calendar.getInstance();
            val currentTimeStamp = Date();
            // 15 * 24 * 3600 * 1000 is 1,296,000,000 ms, which fits in an Int before it is added
            // to the Long time, so the end is 15 days after the start.
            currentTimeStamp.time = startDate.time.time + 15 * 24 * 3600 * 1000;
            endDate.time = currentTimeStamp;
            val type = booleanArrayOf(
                true,
                true,
                true,
                isShowHour,
                isShowMin,
                isShowSecond
            ) //是否显示 年月日时分秒
            // isShowSecond is checked first, so it wins even when hours are off. With all three
            // flags false the format is yyyy-MM-dd; with only isShowHour true it is yyyy-MM-dd
            // HH:mm.
            val fmt = when {
                isShowSecond -> {    // isShowSecond - 显示全部
                    "yyyy-MM-dd HH:mm:ss"
                }
                isShowHour.not() -> {     // 不显示时 - 显示年月日
                    "yyyy-MM-dd"
                }
                else -> {      // 显示时分, 不显示秒
                    "yyyy-MM-dd HH:mm"
                }
            }

            val builder = com.bigkoo.pickerview.builder.TimePickerBuilder(activity, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    //选中事件回调
                    val sdf = SimpleDateFormat(fmt)  //自选时间的格式
                    val dateString = sdf.format(date)
                    resultBean.dateStr = dateString;
                    resultBean.timeStamp = date.time;
                    Log.e("rrrrr", "dddd:" + resultBean.timeStamp);
                    Log.e("eeeeeee", "hashCode:  " + listener.hashCode());
                    // showCode lets one listener tell its pickers apart. If the listener is null,
                    // the result is dropped.
                    listener?.onDateTimePicked(
                        showCode,
                        resultBean
                    )
                }
            })
                .setCancelText("取消")
                .setContentTextSize(16)
                .setSubCalSize(14)
                .setTitleText(
                    if (title.isNullOrEmpty()) "" else title
                )
                .setType(type)
                .setSubmitText("确认")
                .setLabel("年", "月", "日", "时", "分", "秒")// 年月日时分秒
            // startDate here is the Calendar declared above, which shadows the field. The range is
            // the passed start date (or now) to 15 days after it.
            if (isHaveStartDate) {
                builder.setRangDate(startDate, endDate)
            }
            picker = builder.build()
        }
        // 选择器关闭时移除本 fragment
        picker?.apply {
            // Removing the fragment on dismiss means the next show finds no tagged fragment and
            // builds a new one with fresh arguments.
            this.setOnDismissListener { dismissPicker() }
        }
        picker?.apply {
            this.show() // 显示日期选择器
        }
    }


    // 移除选择器所在的 fragment
    private fun dismissPicker() {
        // Uses the manager stored by the last show call. Once onDestroy has cleared it, nothing is
        // removed.
        Companion.fragmentManager?.run {
            findFragmentByTag("dateTimePicker")?.let {
                this@run.beginTransaction().remove(it).commitAllowingStateLoss();
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.e("eeeee", "onAttach");
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host context becomes the listener only when none was set, for example after
        // onDestroy has cleared it.
        if (listener == null && context is OnDateTimePickListener) {
            listener = context as? OnDateTimePickListener;
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("eeeee", "onDestroy");
        // The shared fields would keep the host's listener and manager after it is gone.
        listener = null
        Companion.fragmentManager = null
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("eeeee", "onDetach");
    }
}
