/*
 * Lists hidden dangers of one danger type in a single-tab pager holding a DangerListFragment.
 * onCreate reads the danger_type extra first because addFragment passes that value to the
 * fragment; an empty or missing extra closes the screen.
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
import com.yy.yfgl.presenter.fragment.DangerListFragment

/**
 * 隐患检查的隐患列表
 */
class PotentialDangerListActivity : JZOABaseFragmentActivity() {
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Stays empty until readIntentData succeeds; since initViews still runs after finish(), the
     * empty value is what reaches the fragment when the extra is missing.
     */
    private var dangerType: String = ""

    private val fragmentInfos = ArrayList<InfosFragmentInfo>()

    private fun readIntentData() {
        val dangerType = intent.getStringExtra(dangerTypeKey)

        if (TextUtils.isEmpty(dangerType)) {
            finish()
            ToastUtils.showToastText(this, "数据为空")
            return
        }

        // The !! cannot fail here because TextUtils.isEmpty returned false, which also rules out
        // null.
        this.dangerType = dangerType!!
    }

    private fun addFragment() {
        val tagDangerListFragment = InfosFragmentInfo()
        tagDangerListFragment.fragmentTitle = getString(R.string.tag_danger_list_company)
        tagDangerListFragment.tagNewsListFragment = DangerListFragment()
            .apply { setListType(dangerType) }

        fragmentInfos.add(tagDangerListFragment)
    }

    /**
     * The adapter is attached here, before initViews binds the tab layout to the pager.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        addFragment()
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentInfos)
        viewPager.adapter = pagerAdapter
    }

    private fun initViews() {
        val viewPager: ViewPager = findViewById(R.id.viewPager_yhlb)
        setupViewPager(viewPager)
        val slidingTabLayout: SlidingTabLayout =  findViewById(R.id.tab_layout_yhlb)
        slidingTabLayout.setViewPager(viewPager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yhlb)
        readIntentData()
        initViews()
    }

    companion object {
        val dangerTypeKey = "danger_type"
    }
}
