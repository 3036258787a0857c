/*
 * Shows a paged, filterable list of online enforcement records, with industry-type chips above it
 * and a company picker for the filter. The type query sets off the chain: its observer fills the
 * chips and the code-to-name map, then starts a refresh. Each refresh or load-more writes the page
 * into the shared requestBody and asks the view model for records. The list observer adds those
 * records to companyList and ends paging on a short page. Chip taps and the picker result change
 * filter fields in requestBody, then refresh again.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.yfgl.binding.OnLineZhiFaBinding
import com.yy.yfgl.presenter.BaseToolbarActivity
import com.yy.yfgl.presenter.bean.HorizontalRvItemBean
import com.yy.yfgl.presenter.bean.OnLineZhifaList
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.storage.MiscUtils
import com.yy.yfgl.util.LoginHelper
import com.yy.yfgl.util.UserSession
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_MCAT_BTN
import com.yy.yfgl.view.TYPE_ONLINE_ZHIFA_CARD
import com.yy.yfgl.viewmodel.SafetyDataViewModel

/**
 * Also handles clicks on record cards, through onItemClick.
 */
class OnLineZhiFa : BaseToolbarActivity(),MultiTypeAdapter.OnItemClickListener {

    private lateinit var bind: OnLineZhiFaBinding
    private val viewModel: SafetyDataViewModel by viewModels()
    private val companyList: MutableList<OnLineZhifaList.DataList> = mutableListOf()
    /**
     * Shared by the filter and paging code, so changing one filter keeps the other filter's value
     * for later requests.
     */
    private var requestBody = RequestBody()
    private val pageSize = 30
    private var page = 1
    /**
     * -1 means no industry chip is pressed yet.
     */
    private var selectedIndex = -1
    private var isAdmin = false

    private var industryAdapter: MultiTypeAdapter<HorizontalRvItemBean.Data>? = null

    private var companyAdapter: MultiTypeAdapter<OnLineZhifaList.DataList>? = null

    private var industryNames: MutableMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = OnLineZhiFaBinding.inflate(LayoutInflater.from(this))
        setContentView(bind.root)
        initRefresh()
        // Agent and supervise users count as admin. The add button is only shown after a non-empty
        // type list arrives.
        val userType = LoginHelper.getLoginResponse().data.user.userType
        if (UserSession.TYPE_AGENT == userType || UserSession.TYPE_SUPERVISE == userType) {
            isAdmin = true
        }

        initTopBar("在线执法", bind.root, true,"筛选企业")

        initLists()

        rightTitleView?.setOnClickListener{openCompanyList()}

        observeViewModel()

        bind.addButton.setOnClickListener {
            val intent = Intent(this, AddNewOnlineZhiFa::class.java)
            val industries = industryAdapter?.items?.toTypedArray() ?: emptyArray()
            intent.putExtra("companyList", industries)
            startActivity(intent)
        }

        // Starts the load chain: types, then the observer, then autoRefresh, then loadCompanies.
        viewModel.queryOnLineCompanyType()
    }

    private fun initLists() {
        bind.typeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        industryAdapter = MultiTypeAdapter(this, TYPE_MCAT_BTN)
        bind.typeList.adapter = industryAdapter

        bind.recordList.layoutManager = LinearLayoutManager(this)
        companyAdapter = MultiTypeAdapter(this, TYPE_ONLINE_ZHIFA_CARD)
        companyAdapter?.setOnItemClickListener(this)
        bind.recordList.adapter = companyAdapter
        companyAdapter?.items = companyList


        industryAdapter?.setOnItemClickListener(object : MultiTypeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val list = industryAdapter?.items
                // Clears the pressed flag on the previous chip before pressing the new one.
                // Tapping the same chip again leaves it pressed.
                if (selectedIndex != -1) {
                    list?.get(selectedIndex)?.isPressed = false
                    list?.get(position)?.isPressed = true
                } else {
                    list?.get(position)?.isPressed = true
                }

                // Re-tapping the selected chip does not reload. A new chip keeps the current
                // companyId and sets industryType from the chip tag, or to an empty string if the
                // tag is missing.
                if (position != selectedIndex) {
                    companyList.clear()
                    applyFilter(requestBody.companyId, list?.get(position)?.tag ?: "")
                    bind.refreshLayout.autoRefresh()
                }
                selectedIndex = position
                industryAdapter?.items = list
            }
        })
    }

    private fun initRefresh() {
        bind.refreshLayout.setOnRefreshListener {
            // A refresh goes back to page 1 and turns load-more back on, because an earlier short
            // page may have turned it off.
            page = 1
            companyList.clear()
            companyAdapter?.items = companyList
            bind.refreshLayout.setEnableLoadMore(true)
            loadCompanies()
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so the first load-more asks for page "2"
            // with limit "30".
            page++
            loadCompanies()
        }
    }

    private fun applyFilter(companyId: String? ,industryType : String?) {
        requestBody.industryType = industryType ?: ""
        requestBody.companyId = companyId ?: ""
    }

    private fun loadCompanies() {
        requestBody.limit = pageSize.toString()
        requestBody.page = page.toString()
        viewModel.queryOnlineZhifaList(requestBody)
    }

    private fun finishRefresh() {
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
    }

    private fun openCompanyList() {
        var intent = Intent(this, CompanyListActivity::class.java).apply {
            putExtra(CompanyListActivity.fromTypeKey, CompanyListActivity.changeSelectGetCompanyIdAction)
        }
        // The result for this request code is handled in onActivityResult.
        startActivityForResult(intent,10002)
    }
    private fun observeViewModel(){

        viewModel.companyType.observe(this) { companyTypes ->
            if (industryNames == null) {
                // Created only once, so later emissions add to or overwrite codes already in the
                // map.
                industryNames = LinkedHashMap()
            }

            if (companyTypes != null) {
                val horizontalItems = companyTypes.map { data ->
                    industryNames?.put(data.itemCode, data.itemName)
                    HorizontalRvItemBean.Data(
                        title = data.itemName,
                        tag = data.itemCode
                    )
                }.toMutableList()

                industryAdapter?.items = horizontalItems
            }

            // With no types, load-more is turned off, and the early return skips the add button
            // and the refresh, so no records are loaded.
            bind.refreshLayout.setEnableLoadMore(!companyTypes.isNullOrEmpty())

            if (companyTypes.isNullOrEmpty()) return@observe

            bind.addButton.visibility = if(isAdmin) View.VISIBLE else View.GONE

            bind.refreshLayout.autoRefresh()
        }

        viewModel.onlineZhifaList.observe(this) { lists ->
            lists?.let { result ->
                companyList.addAll(result.map {
                    it.apply {
                        // The title is the industry name looked up by the record's industryType
                        // code, or an empty string if the code is unknown.
                        title = industryNames?.get(industryType) ?: ""
                        time = MiscUtils.formatDateTime(inspectTime)
                    }
                })
                companyAdapter?.items = companyList
            }
            // A page of 12 is shorter than 30, so paging ends. A full page of 30 leaves load-more
            // on. If the next page then comes back empty, that turns it off.
            if (lists.isNullOrEmpty() || lists.size < pageSize) {
                bind.refreshLayout.setEnableLoadMore(false)
            }
            // Ends both the refresh and load-more indicators, whichever one started the request.
            finishRefresh()
        }


    }

    override fun onItemClick(position: Int) {
        // The card's icId is passed on as companyId, or an empty string if the item or id is
        // missing.
        val item = companyAdapter?.items?.get(position)

        val companyId = item?.icId ?: ""
        val intent = Intent(this, OnLineZhiFaDetailList::class.java).apply {
            putExtra("companyId", companyId)
        }
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data is ignored. resultCode is not checked.
        if(data ==null) return
        when(requestCode){
            10002->{
                val companyId = data.getStringExtra("companyId")
                val companyName = data.getStringExtra("companyName")
                // Keeps the current industry filter. A missing companyId becomes an empty string
                // in applyFilter.
                applyFilter(companyId,requestBody.industryType)
                bind.refreshLayout.autoRefresh()
            }
        }

    }
}
