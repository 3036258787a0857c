/*
 * Shows one hidden-danger record in two tabs, before fix and after fix. The record comes either
 * from a serialized DangerInfo in the launching intent or from the server, fetched by id. onCreate
 * sets the layout and toolbar, then readIntentData picks the source from the data_type extra. The
 * 'all' path builds the pager at once; the 'id' path goes through loadDetail and
 * parseDetailResponse, which converts the response with HiddanHelper first. Both paths store the
 * record in dangerInfo before refreshViews, because each fragment is handed that object when it is
 * created. setResultAndFinish returns an edited record together with the list index it came from.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.data.net.model.QueryHiddanDetailRequest
import com.yy.yfgl.data.net.model.QueryHiddanDetailResp
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.ApiService
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.presenter.adapter.TabPagerAdapter
import com.yy.yfgl.presenter.bean.DangerInfo
import com.yy.yfgl.presenter.bean.InfosFragmentInfo
import com.yy.yfgl.presenter.fragment.DangerDetailBeforeFragment
import com.yy.yfgl.presenter.fragment.DangerDetailFixedFragment
import com.yy.yfgl.presenter.fragment.DangerListFragment
import com.yy.yfgl.util.DictUtils2
import com.yy.yfgl.util.HiddanHelper
import com.yy.yfgl.util.LoginHelper
import retrofit2.Call
import retrofit2.Response

class PotentialDangerDetailActivity : JZOABaseFragmentActivity() {
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Replaced outright by readIntentData or parseDetailResponse; the fragments keep whichever
     * instance was current when buildFragments ran.
     */
    private var dangerInfo = DangerInfo()
    /**
     * Position of the record in the caller's list; stays -1 when the screen is opened by id, and
     * is passed to the after-fix fragment and back in setResultAndFinish.
     */
    private var dangerInfoIndex = -1

    private val fragmentInfos = ArrayList<InfosFragmentInfo>()

    /**
     * Defaults to the 'all' mode, so an intent without a data_type extra is treated as carrying a
     * full DangerInfo.
     */
    private var dataType = dataTypeAllKey

    private fun initAdapter(viewPager: ViewPager) {
        buildFragments()
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragmentInfos)

        viewPager.adapter = pagerAdapter
    }

    private fun refreshViews() {
        initViewPager()
    }

    /**
     * Sends the detail query through the auth-enabled service; the progress dialog is closed in
     * both callbacks, and on success only after parsing, so the pager is built while it still
     * shows.
     */
    private fun loadDetail(id: Int?){
        showProgress(R.string.str_getting_data_waiting)
        val request = QueryHiddanDetailRequest()
        request.hiddanId = id
        val call = RetrofitClient2.createServiceWithAuth(ApiService::class.java)
            .queryHiddanInfo(request)

        call.enqueue(object : BaseCallback<QueryHiddanDetailResp>() {
            override fun onFailure(call: Call<QueryHiddanDetailResp>?, throwable: Throwable?) {
                dismissProgress()
                super.onFailure(call, throwable)
            }

            override fun onResponse(call: Call<QueryHiddanDetailResp>?, response: Response<QueryHiddanDetailResp>) {
                super.onResponse(call, response)
                parseDetailResponse(response)
                dismissProgress()
            }
        })
    }

    private fun parseDetailResponse(response: Response<QueryHiddanDetailResp>) {
        // Only HTTP 200 is handled; any other code leaves the screen without tabs once the caller
        // dismisses the progress dialog.
        if (response.code() == 200) {
            val body = response.body()

            if (body == null) {
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, -1)
                return
            }

            // Status 0 still has to pass the authorization and general checks before the data is
            // used; a nonzero status is logged and shown as a formatted error carrying that
            // status.
            if (body.getStatus() == 0) {
                // check auth before update UI.
                if (DictUtils2.isUnauthorized(this, body)) {
                    ToastUtils.showCenteredText(this, "登录超时，请重新登录")
                    LoginHelper.logout()
                    return
                }

                if(!DictUtils2.checkResponse(this, body)) {
                    return
                }

                // This is the only place the id path builds the pager, so nothing is shown until a
                // valid body arrives.
                dangerInfo = HiddanHelper.toDangerInfo(body.data)
                refreshViews()
            } else {
                Log.w(appTag, "get news detail error: " + body.message)
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, body.status)
            }
        }
    }

    private fun readIntentData() {
        // A missing extras bundle closes the screen; finish() only schedules the close, so the
        // toast after it still appears.
        val bundle = intent.extras ?: run {
            finish()
            ToastUtils.showToastText(this, "参数有误，请重试")
            return
        }

        // Chooses the source: 'all' reads the whole record from the bundle, 'id' fetches it, and
        // any other value does neither and leaves the tabs unbuilt.
        dataType = bundle.getString(dataTypeKey, dataTypeAllKey)

        if (dataTypeAllKey == dataType) {
            val data = bundle.getSerializable(dangerInfoKey)

            if (data !is DangerInfo) {
                finish()
                ToastUtils.showToastText(this, "参数有误，请重试")
                return
            }

            dangerInfo = data
            dangerInfoIndex = bundle.getInt(dangerInfoIndexKey, -1)

            refreshViews()
        } else if (dataTypeIdKey == dataType) {
            val id = bundle.getInt(dangerInfoIdKey, -1)

            // -1 is the default returned when the id extra is absent, so it is treated as no id at
            // all.
            if (id == -1) {
                finish()
                ToastUtils.showToastText(this, "参数有误，请重试")
                return
            }

            // load detail info by id.
            loadDetail(id)
        }
    }

    /**
     * Appends two tabs in order, before-fix then after-fix; it adds to fragmentInfos rather than
     * replacing it, so each call extends the tab list.
     */
    private fun buildFragments() {
        var fragmentInfo: InfosFragmentInfo

        fragmentInfo = InfosFragmentInfo()
        fragmentInfo.fragmentTitle = getString(R.string.tag_before_fix)
        fragmentInfo.tagNewsListFragment = DangerDetailBeforeFragment().apply {
            setDangerInfo(dangerInfo)
        }
        fragmentInfos.add(fragmentInfo)

        fragmentInfo = InfosFragmentInfo()
        fragmentInfo.fragmentTitle = getString(R.string.tag_after_fix)
        fragmentInfo.tagNewsListFragment = DangerDetailFixedFragment().apply {
            setDangerInfo(dangerInfo)
            setDangerType(dangerInfoIndex)
        }
        fragmentInfos.add(fragmentInfo)
    }

    /**
     * Hands the edited record back to the caller under the keys index and bean, uses the list
     * fragment's REQUEST_DETAIL as the result code, then closes.
     */
    public fun setResultAndFinish(hiddanInfo: HiddanInfo) {
        val result = Intent()
        result.putExtra("index", dangerInfoIndex)
        result.putExtra("bean", hiddanInfo)
        setResult(DangerListFragment.REQUEST_DETAIL, result)
        Log.d(appTag, "onActivityResult: $dangerInfoIndex")
        finish()
    }

    /**
     * init toolbar view.
     */
    private fun setupToolbar() {
        findViewById<TextView>(R.id.main_toolbar_title).setText(R.string.title_potential_danger_detail)
        findViewById<ImageView>(R.id.main_toolbar_action1).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.main_toolbar_action1).setOnClickListener { finish() }
    }

    /**
     * The adapter is attached before setViewPager because the tab strip reads its tab titles from
     * the pager's adapter.
     */
    private fun initViewPager() {
        val viewPager: ViewPager = findViewById(R.id.viewPager_yhxx)
        initAdapter(viewPager)
        val slidingTabLayout: SlidingTabLayout =  findViewById(R.id.tab_layout_yhlb)
        slidingTabLayout.setViewPager(viewPager)
    }

    /**
     * The toolbar is set up before readIntentData, which may finish the screen or start a network
     * load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_danger_info_detail)
        setupToolbar()
        readIntentData()
    }

    /**
     * Bundle keys and data_type values shared with the callers that start this screen.
     */
    companion object {
        val dangerInfoKey = "danger_info"
        val dangerInfoIndexKey = "danger_info_index"
        val dangerInfoIdKey = "danger_info_id"
        val dataTypeKey = "data_type"
        val dataTypeIdKey = "data_type_id"
        val dataTypeAllKey = "data_type_all"
    }
}
