/*
 * Lists risks of one type in a single-tab pager. onCreate reads the type from the intent, builds
 * one RiskInfoFragment in that mode, wraps it for a TabPagerAdapter and attaches a
 * SlidingTabLayout to the pager. The risk type must be read before initViews, since the fragment
 * takes its mode when it is created.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.presenter.adapter.TabPagerAdapter
import com.yy.yfgl.presenter.bean.InfosFragmentInfo
import com.yy.yfgl.presenter.fragment.RiskInfoFragment

/**
 * 风险信息界面
 */
class RiskListActivity : JZOABaseFragmentActivity() {
    private var pagerAdapter: TabPagerAdapter? = null
    private var riskType: String = ""

    private val fragmentInfos: ArrayList<InfosFragmentInfo> = ArrayList()

    private fun readRiskType() {
        val typeKey = intent.getStringExtra(KEY_RISK_TYPE)

        // finish does not stop onCreate, so initViews still runs after this, with riskType left
        // empty.
        if (TextUtils.isEmpty(typeKey)) {
            ToastUtils.showToastText(this, "数据为空")
            finish()
            return
        }
        riskType = typeKey!!
    }

    /**
     * 添加fragment
     */
    private fun addFragment() {
        // Each call appends another tab; onCreate reaches this once.
        val fragmentInfo = InfosFragmentInfo()
        fragmentInfo.setFragmentTitle(getString(R.string.title_risk_detail))
        val fragment = RiskInfoFragment()
        fragment.setMode(riskType)
        fragmentInfo.setTagNewsListFragment(fragment)
        fragmentInfos.add(fragmentInfo)
    }

    private fun initViews() {
        val pager = findViewById<ViewPager>(R.id.viewPager_yhlb)

        // 各页面对应的fragment
        setupPager(pager)

        // The adapter is set first because the tab layout builds its tabs from the pager's
        // adapter.
        val slidingTabLayout = findViewById<SlidingTabLayout>(R.id.tab_layout_yhlb)
        slidingTabLayout.setViewPager(findViewById<ViewPager>(R.id.viewPager_yhlb))
    }

    private fun setupPager(pager: ViewPager) {
        addFragment()

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentInfos)
        pager.adapter = pagerAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yhlb)
        readRiskType()
        initViews()
    }

    companion object {
        private val KEY_RISK_TYPE = "risk_type"
        fun getRiskTypeKey(): String = KEY_RISK_TYPE
    }
}
