/*
 * Shows a single-tab pager whose only page is a DangerInfoFragment given listParam as its mode,
 * using the same activity_yhlb layout as the danger list screen. onCreate builds the views at
 * once, without reading the intent.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.yy.yfgl.R
import com.yy.yfgl.presenter.adapter.TabPagerAdapter
import com.yy.yfgl.presenter.bean.InfosFragmentInfo
import com.yy.yfgl.presenter.bean.NewsInfo
import com.yy.yfgl.presenter.fragment.DangerInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class RiChangListActivity : JZOABaseFragmentActivity(), CoroutineScope {
    private var pagerAdapter: TabPagerAdapter? = null
    private val newsInfo: NewsInfo = NewsInfo()
    /**
     * Handed to the fragment through setMode when the tab is built; it is still the empty string
     * at that point, because onCreate goes straight to initViews.
     */
    private var listParam: String = ""

    private val fragmentInfos = ArrayList<InfosFragmentInfo>()


    /**
     * Adds the one tab, titled with the same company-list string the danger list screen uses.
     */
    private fun addFragment() {
        val tagDangerListFragment = InfosFragmentInfo()
        tagDangerListFragment.fragmentTitle = getString(R.string.tag_danger_list_company)
        tagDangerListFragment.tagNewsListFragment = DangerInfoFragment().apply {
            setMode(listParam)
        }

        fragmentInfos.add(tagDangerListFragment)
    }
    /**
     * Attaches the adapter first, then binds the tab strip to the pager so it can read the tab
     * titles.
     */
    private fun initViews() {
        val viewPager: ViewPager = findViewById(R.id.viewPager_yhlb)
        setupViewPager(viewPager)
        val slidingTabLayout: SlidingTabLayout =  findViewById(R.id.tab_layout_yhlb)
        slidingTabLayout.setViewPager(viewPager)
    }
    private fun setupViewPager(viewPager: ViewPager) {
        addFragment()

        // adapter build.
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentInfos)
        viewPager.adapter = pagerAdapter
    }

    override val coroutineContext: CoroutineContext
        get() = TODO("Not yet implemented")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yhlb)
        initViews()
    }
}
