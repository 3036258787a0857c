/*
 * Shows a titled list of label/value rows passed in the launching intent, reusing the
 * company-detail layout and CompanyInfoAdapter. onCreate creates the adapter over the empty items
 * list. loadItems then copies the intent's rows into that list and reads the title. initToolbar
 * runs last because it reads that title. A missing or empty list finishes the screen with a toast.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.kidsdynamic.commonlib.utils.CollectionUtils
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.presenter.adapter.CompanyInfoAdapter
import com.yy.yfgl.presenter.bean.CompanyInfoItem

class InfoListActivity : JZOABaseFragmentActivity() {
    companion object {
        private const val extraList = "info_list"
        private const val flag_actv_title = "info_name"
        fun getTitleKey(): String = flag_actv_title
        fun getListKey(): String = extraList
    }

    private lateinit var companyInfoListAdapter: CompanyInfoAdapter
    /**
     * Stays empty when the intent has no title, which makes initToolbar use its fallback text.
     */
    private var title = ""
    private val items = ArrayList<CompanyInfoItem>(8)

    private fun loadItems() {
        // This local shadows the field. this.items is the list the adapter holds.
        val items = intent.getSerializableExtra(extraList) as ArrayList<CompanyInfoItem>?
        if (items == null || CollectionUtils.isEmpty(items)) {
            finish()
            ToastUtils.showToastText(this, "信息不能为空")
            return
        }
        // Adding into the existing list keeps the adapter's reference valid, whereas reassigning
        // the list would leave the adapter showing nothing.
        this.items.addAll(items)
        this.title = intent.getStringExtra(flag_actv_title) ?: ""
        companyInfoListAdapter.notifyDataSetChanged()
    }

    private fun initToolbar() {
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(ResourceIds.main_toolbar_title).setText(title)
        } else {
            findViewById<TextView>(ResourceIds.main_toolbar_title).setText("信息列表")
        }
        findViewById<ImageView>(ResourceIds.main_toolbar_action1).run {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
    }

    private fun initList() {
        companyInfoListAdapter = CompanyInfoAdapter(this, items)
        findViewById<ListView>(ResourceIds.lv_company_info).apply { adapter = companyInfoListAdapter }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_company_detail_info)
        // The order matters: initList must precede loadItems because of the lateinit adapter, and
        // loadItems must precede initToolbar so the title is set.
        this.initList()
        this.loadItems()
        this.initToolbar()
    }
}
