/*
 * Builds an approval form with a list of repeatable entries, each holding its own start and end
 * time, plus two fixed time fields and four approver slots. Dates are chosen through
 * DateTimePickerFragment, which calls back onDateTimePicked with the request code it was given,
 * and that code decides which TextView receives the date. Approvers are chosen in
 * PeopleMutifyActivity, and the result returns through onActivityResult, where the request code
 * selects the slot. addItem fills itemViews and itemTextViews, each entry's delete button empties
 * them again, and onDateTimePicked reads itemTextViews to place entry dates.
 */
package com.yy.yfgl.presenter.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.binding.ProcessFragmentBinding
import com.yy.yfgl.config.AppConfig
import com.yy.yfgl.data.net.model.QueryCompanyUserListResp
import com.yy.yfgl.data.net.model.yfgl.UserInfo
import com.yy.yfgl.presenter.FragmentHostFragment
import com.yy.yfgl.presenter.activity.PeopleMutifyActivity
import com.yy.yfgl.presenter.bean.DateTimePickBean
import com.yy.yfgl.util.UserSession

class ApprovalProcessFragment : FragmentHostFragment(),
    DateTimePickerFragment.OnDateTimePickListener {
    
    private lateinit var bind: ProcessFragmentBinding
    /**
     * Every view lookup after inflation goes through this reference rather than the binding
     * fields.
     */
    private lateinit var rootParent: View
    /**
     * Keyed by each entry view's hashCode, which is also stored as the delete button's tag so the
     * button can find its own entry.
     */
    private val itemViews = mutableMapOf<Int, View>()
    /**
     * For an entry with key k, k maps to its start-time TextView and k + 1 to its end-time one,
     * and these same numbers are the picker request codes. For example, key 5000 gives codes 5000
     * and 5001.
     */
    private val itemTextViews = mutableMapOf<Int, TextView>()
    private var companyId: String? = null
    private var currentUser: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read once here, and startPersonPicker checks them before every launch.
        companyId = UserSession.getCompanyId().toString()
        currentUser = UserSession.getUser()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = ProcessFragmentBinding.inflate(inflater)
        // Before the view is attached, rootView returns the topmost inflated ancestor, so later
        // lookups search the whole layout. The setup calls below must run after this assignment
        // because they all look views up through rootParent.
        rootParent = bind.viewStub1.rootView
        bind.viewStub2.visibility = View.VISIBLE
        bind.viewStub1.visibility = View.VISIBLE //刚开始显示动火和作业

        // 1. 动态化“动火作业单”部分
        setupDynamicItems()

        // 2. 设置时间选择器
        setupTimePickers()

        // 3. 设置人员选择器
        setupPersonPickers()

        return bind.root
    }

    /**
     * Opens the person picker with a caller-chosen request code, and onActivityResult maps codes
     * 100 to 103 to their approver slots. It shows a toast and returns without launching if the
     * user or company is missing.
     */
    private fun startPersonPicker(title: String, requestCode: Int) {
        if (currentUser == null) {
            ToastUtils.showToastText(requireActivity(), "当前人员信息有误")
            return
        }
        if (companyId.isNullOrEmpty()) {
            ToastUtils.showToastText(requireActivity(), "当前公司信息为空")
            return
        }

        val intent = Intent(requireActivity(), PeopleMutifyActivity::class.java).also {
            it.putExtra("title", title)
            it.putExtra("maxCount", 1) // 设置为单选模式
            // 动态构建 requestUrl
            it.putExtra("requestUrl", "${AppConfig.BASE_URL}api/queryCompanyUser?companyId=$companyId")
        }
        startActivityForResult(intent, requestCode) // 使用传入的 requestCode
    }
    /**
     * Inflates one entry, registers it in both maps and appends it to the container.
     */
    private fun addItem(addLast: Boolean) {
        // Runs before the new entry is stored, so with four entries already present, adding a
        // fifth hides the add button.
        if (itemViews.count() >= 4)
            rootParent.findViewById<TextView>(ResourceIds.tv_addItem_donghuo).visibility = View.GONE

        // 1. 创建新的 item view
        val newItemView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.item_approval_process_donghuo, null)

        // 2. 存入map
        itemViews[newItemView.hashCode()] = newItemView

        // 3. 给新 item 的时间选择器设置独立的 Tag
        newItemView.findViewById<TextView>(ResourceIds.tv_item_startTime_a1).tag =
            newItemView.hashCode() // 用 hashCode 作为唯一标识

        // The start picker's request code is the entry key, and onDateTimePicked's fallback branch
        // looks that key up in itemTextViews.
        newItemView.findViewById<TextView>(ResourceIds.tv_item_startTime_a1).setOnClickListener {
            DateTimePickerFragment.showWithOptions(
                true,
                "开始日期",
                0,
                it.tag as Int,
                childFragmentManager,
                this@ApprovalProcessFragment,
                false
            )
        }
        newItemView.findViewById<TextView>(ResourceIds.tv_item_endTime_a1).tag =
            newItemView.hashCode()
        newItemView.findViewById<TextView>(ResourceIds.tv_item_endTime_a1).setOnClickListener {
            // The end picker uses the key plus one, matching the second itemTextViews entry stored
            // below.
            DateTimePickerFragment.showWithOptions(
                true,
                "结束日期",
                0,
                (it.tag as Int) + 1,
                childFragmentManager,
                this@ApprovalProcessFragment,
                false
            )
        }

        //4.保存引用
        itemTextViews[newItemView.hashCode()] =
            newItemView.findViewById<TextView>(ResourceIds.tv_item_startTime_a1)
        itemTextViews[newItemView.hashCode() + 1] =
            newItemView.findViewById<TextView>(ResourceIds.tv_item_endTime_a1)

        // 5. 首项隐藏删除按钮
        if (!addLast) {
            // addLast is true only for the call from setupDynamicItems, so only that first entry
            // has no delete button, while entries from the add button keep theirs.
            newItemView.findViewById<ImageView>(ResourceIds.img_del_donghuo).visibility = View.VISIBLE
        } else {
            newItemView.findViewById<ImageView>(ResourceIds.img_del_donghuo).visibility = View.GONE
        }

        newItemView.findViewById<ImageView>(ResourceIds.img_del_donghuo).tag =
            newItemView.hashCode()
        newItemView.findViewById<ImageView>(ResourceIds.img_del_donghuo).setOnClickListener {
            // Returns early if the entry is no longer in the map, so a repeated click does
            // nothing.
            val itemView = itemViews[it.tag as Int] ?: return@setOnClickListener
            itemViews.remove(it.tag as Int)
            // Both time-field keys are dropped, so a late date callback for a deleted entry finds
            // no TextView and is ignored.
            itemTextViews.remove(it.tag as Int)
            itemTextViews.remove(it.tag as Int + 1)
            // The entry count has fallen below the limit, so the add button is shown again.
            rootParent.findViewById<TextView>(ResourceIds.tv_addItem_donghuo).visibility =
                View.VISIBLE
            rootParent.findViewById<LinearLayout>(ResourceIds.ll_donghuo_container).removeView(
                itemView
            )
        }

        // 6. 将新 item 添加到容器
        rootParent.findViewById<LinearLayout>(ResourceIds.ll_donghuo_container)
            .addView(newItemView)
    }

    // ==================== 初始化方法 ====================
    private fun setupDynamicItems() {
        // 初始添加一个不可删除的首项
        addItem(true)

        // "添加"按钮点击事件
        rootParent.findViewById<TextView>(ResourceIds.tv_addItem_donghuo).setOnClickListener {
            addItem(false) // 新项可删除
        }
    }

    /**
     * Each slot's request code here must match its branch in onActivityResult.
     */
    private fun setupPersonPickers() {
        rootParent.findViewById<TextView>(ResourceIds.tv_danwei_choosePerson).setOnClickListener {
            startPersonPicker("申请单位审批人", 100)
        }

        rootParent.findViewById<TextView>(ResourceIds.tv_anquanguanli_choosePerson)
            .setOnClickListener {
                startPersonPicker("安全管理审批人", 101) // Request Code: 101
            }

        rootParent.findViewById<TextView>(ResourceIds.tv_donghuoqian_choosePerson)
            .setOnClickListener {
                startPersonPicker("当班班长审批人", 102) // Request Code: 102
            }

        rootParent.findViewById<TextView>(ResourceIds.tv_wangong_choosePerson).setOnClickListener {
            startPersonPicker("完工验收人", 103) // Request Code: 103
        }
    }

    /**
     * The fixed fields use request codes 10001 and 10002, which onDateTimePicked matches before it
     * falls back to the entry map.
     */
    private fun setupTimePickers() {
        rootParent.findViewById<TextView>(ResourceIds.tv_startTime_a1).setOnClickListener {
            DateTimePickerFragment.showWithOptions(
                true,
                "开始日期",
                0,
                10001,
                childFragmentManager,
                this@ApprovalProcessFragment,
                false
            )
        }
        rootParent.findViewById<TextView>(ResourceIds.tv_endTime_a1).setOnClickListener {
            DateTimePickerFragment.showWithOptions(
                true,
                "结束日期",
                0,
                10002,
                childFragmentManager,
                this@ApprovalProcessFragment,
                false
            )
        }
    }

    // ==================== 回调处理 ====================
    override fun onDateTimePicked(requestCode: Int, resultBean: DateTimePickBean) {
        // Routes the picked date string by request code. Codes not in itemTextViews are silently
        // ignored through the safe call.
        when (requestCode) {
            10001 -> rootParent.findViewById<TextView>(ResourceIds.tv_startTime_a1).text =
                resultBean.dateStr

            10002 -> rootParent.findViewById<TextView>(ResourceIds.tv_endTime_a1).text =
                resultBean.dateStr

            else -> itemTextViews[requestCode]?.text = resultBean.dateStr
        }
    }

    /**
     * Handles every returning activity without checking resultCode. Null data shows a toast, and a
     * missing or differently typed result returns silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            ToastUtils.showToastText(requireActivity(), "返回错误")
            return
        }
        val resp = data.getSerializableExtra("result") as? QueryCompanyUserListResp ?: return
        // Only the first selected person is used, which matches the single-select mode set by
        // maxCount in startPersonPicker.
        val id = resp.data[0].id.toString()
        val name = resp.data[0].username
        val phone = resp.data[0].mobile
        when (requestCode) {
            100 -> {
                rootParent.findViewById<TextView>(ResourceIds.tv_danwei_choosePerson).text = name
                // The signature row is shown only when the chosen approver's id equals the current
                // user's id, both compared as strings. Choosing someone else later hides it again.
                view!!.findViewById<LinearLayout>(ResourceIds.ll_danwei_qianming).visibility =
                    if (currentUser?.id.toString() == id) View.VISIBLE else View.GONE
            }

            101 -> {
                rootParent.findViewById<TextView>(ResourceIds.tv_anquanguanli_choosePerson).text =
                    name
                view!!.findViewById<LinearLayout>(ResourceIds.ll_anquanguanli_qianming).visibility =
                    if (currentUser?.id.toString() == id) View.VISIBLE else View.GONE
            }

            // The other three branches follow the same pattern, each with its own name field and
            // signature row.
            102 -> {
                rootParent.findViewById<TextView>(ResourceIds.tv_donghuoqian_choosePerson).text = name
                view!!.findViewById<LinearLayout>(ResourceIds.ll_donghuoqian_qianming).visibility =
                    if (currentUser?.id.toString() == id) View.VISIBLE else View.GONE
            }

            103 -> {
                rootParent.findViewById<TextView>(ResourceIds.tv_wangong_choosePerson).text = name
                view!!.findViewById<LinearLayout>(ResourceIds.ll_wangong_qianming).visibility =
                    if (currentUser?.id.toString() == id) View.VISIBLE else View.GONE
            }
        }
    }
}
