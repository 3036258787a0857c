/*
 * Builds an approval form from a view binding and lets the user add and delete rows in three
 * sections, pick start and end dates, and open a signature screen. onCreateView stores the lookup
 * root in rootParent and then wires the add buttons, the signature row and the date fields, each
 * by finding views under rootParent. Each section keeps a list of row hash codes in the same order
 * as its rows, so a delete can turn a list index into a child position. Picked dates come back
 * through onDateTimePicked, and the signature result through onActivityResult.
 */
package com.yy.yfgl.presenter.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.binding.ProcessFragmentBinding
import com.yy.yfgl.presenter.activity.QianMing
import com.yy.yfgl.presenter.bean.DateTimePickBean
import com.yy.a.util.ToastUtils

class ApprovalProcessFragment2 : Fragment(), DateTimePickerFragment.OnDateTimePickListener {

    /**
     * Every view lookup goes through this, so it must be assigned in onCreateView before any init
     * method runs.
     */
    private lateinit var rootParent: View
    /**
     * Hash codes of the rows added to the before section, in the same order as those rows sit in
     * its container after its first child. middleItems and afterItems do the same for their
     * sections.
     */
    private var beforeItems = ArrayList<Int>()
    private var middleItems = ArrayList<Int>()
    private var afterItems = ArrayList<Int>()
    private lateinit var bind: ProcessFragmentBinding


    private fun initAddButtonListeners() {


        rootParent.findViewById<TextView>(ResourceIds.tv_add_item_before).setOnClickListener {
            // The limit is checked before the add. Clicks at sizes 0, 1 and 2 just add a row; at
            // size 3 the button is hidden and a fourth row still goes in.
            if (beforeItems.size >= 3) {
                rootParent.findViewById<TextView>(ResourceIds.tv_add_item_before).visibility =
                    View.GONE
            }

            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.item_approval_process_a9_before_fenxi, null)
            // The view's hash code is the row's key. The same value goes on the delete icon's tag
            // so the click handler can find the row again.
            beforeItems.add(view.hashCode())
            view.findViewById<ImageView>(ResourceIds.img_header_del).visibility = View.VISIBLE
            view.findViewById<ImageView>(ResourceIds.img_header_del).tag = view.hashCode()
            view.findViewById<ImageView>(ResourceIds.img_header_del).setOnClickListener { delView ->
                val index = beforeItems.indexOf(delView.tag)
                if (index == -1) {
                    return@setOnClickListener
                }
                // This removes the hash by value, not by index. After any delete the add button is
                // shown again, even if the limit had hidden it.
                beforeItems.remove(delView.tag)
                rootParent.findViewById<TextView>(ResourceIds.tv_add_item_before).visibility =
                    View.VISIBLE
                // 列表首个子 View 不是添加项, 所以下标加 1
                rootParent.findViewById<LinearLayout>(ResourceIds.ll_addItem_before)
                    .removeViewAt(index + 1)
            }
            // Appending keeps the child order equal to the list order, which the delete handler's
            // index + 1 relies on.
            rootParent.findViewById<LinearLayout>(ResourceIds.ll_addItem_before).addView(view)
        }

        rootParent.findViewById<TextView>(ResourceIds.tv_add_item_middle).setOnClickListener {
            if (middleItems.size >= 3) {
                rootParent.findViewById<TextView>(ResourceIds.tv_add_item_middle).visibility =
                    View.GONE
            }

            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.item_approval_process_a9_before_fenxi, null)
            middleItems.add(view.hashCode())
            view.findViewById<ImageView>(ResourceIds.img_header_del).visibility = View.VISIBLE
            view.findViewById<ImageView>(ResourceIds.img_header_del).tag = view.hashCode()
            view.findViewById<ImageView>(ResourceIds.img_header_del).setOnClickListener { delView ->
                val index = middleItems.indexOf(delView.tag)
                if (index == -1) {
                    return@setOnClickListener
                }
                middleItems.remove(delView.tag)
                rootParent.findViewById<TextView>(ResourceIds.tv_add_item_middle).visibility =
                    View.VISIBLE
                rootParent.findViewById<LinearLayout>(ResourceIds.ll_addItem_middle)
                    .removeViewAt(index + 1)
            }
            rootParent.findViewById<LinearLayout>(ResourceIds.ll_addItem_middle).addView(view)
        }

        rootParent.findViewById<TextView>(ResourceIds.tv_add_item_after).setOnClickListener {
            if (afterItems.size >= 3) {
                rootParent.findViewById<TextView>(ResourceIds.tv_add_item_after).visibility =
                    View.GONE
            }

            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.item_approval_process_a9_before_fenxi, null)
            afterItems.add(view.hashCode())
            view.findViewById<ImageView>(ResourceIds.img_header_del).visibility = View.VISIBLE
            view.findViewById<ImageView>(ResourceIds.img_header_del).tag = view.hashCode()
            view.findViewById<ImageView>(ResourceIds.img_header_del).setOnClickListener { delView ->
                val index = afterItems.indexOf(delView.tag)
                if (index == -1) {
                    return@setOnClickListener
                }
                afterItems.remove(delView.tag)
                rootParent.findViewById<TextView>(ResourceIds.tv_add_item_after).visibility =
                    View.VISIBLE
                rootParent.findViewById<LinearLayout>(ResourceIds.ll_addItem_after)
                    .removeViewAt(index + 1)
            }
            rootParent.findViewById<LinearLayout>(ResourceIds.ll_addItem_after).addView(view)
        }
    }


    private fun init() {
        rootParent.findViewById<LinearLayout>(ResourceIds.ll_qianming).setOnClickListener {
            // 11112 is the request code that onActivityResult matches to read the signature image
            // path.
            startActivityForResult(Intent(requireActivity(), QianMing::class.java), 11112)
        }


    }


    /* 跳转日期选择器 */
    private fun initTime() {
        rootParent.findViewById<TextView>(ResourceIds.tv_start_time).setOnClickListener {
            // showWithOptions leaves isShowHour and isShowMin false, and isShowSecond is false
            // here. As a result, only year, month and day are shown and the text comes back as
            // yyyy-MM-dd. A startDate of 0 makes the range run from now to 15 days later.
            DateTimePickerFragment.showWithOptions(
                showTime = true, title = "开始日期", startDate = 0L, showCode = 10001,
                manager = childFragmentManager, pickListener = this, isShowSecond = false
            )
        }

        rootParent.findViewById<TextView>(ResourceIds.tv_end_time).setOnClickListener {
            DateTimePickerFragment.showWithOptions(
                showTime = true, title = "结束日期", startDate = 0L, showCode = 10002,
                manager = childFragmentManager, pickListener = this, isShowSecond = false
            )
        }
    }

    // 日期时间返回
    override fun onDateTimePicked(showCode: Int, resultBean: DateTimePickBean) {

        // Only 10001 and 10002 are handled; any other code leaves both fields unchanged.
        when (showCode) {
            10001 -> {
                rootParent.findViewById<TextView>(ResourceIds.tv_start_time).text =
                    resultBean.dateStr
            }

            10002 -> {
                rootParent.findViewById<TextView>(ResourceIds.tv_end_time).text = resultBean.dateStr
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code is accepted for this request; only a null intent is turned away, with a
        // toast.
        if (requestCode == 11112) {
            if (data == null) {
                ToastUtils.showToastText(requireActivity(), "返回数据有误")
                return
            }
            // The path is null if the filePath extra is missing, and it is only logged.
            val fileLocationPath = data.getStringExtra("filePath")
            Log.e("ffffffffff", "我获取到签名后的图片路径了:  $fileLocationPath")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
//      Viewbind 加载
        bind = ProcessFragmentBinding.inflate(inflater)

//        方式1: 加载主界面, 然后需要的部分直接替换添加其它的 xml 界面
        rootParent = bind.viewStub9.rootView
        bind.viewStub9.visibility = View.VISIBLE
        // These calls find views through rootParent, so they must come after it is assigned.
        initAddButtonListeners()
        init()
        initTime()

        return bind.root
    }
}
