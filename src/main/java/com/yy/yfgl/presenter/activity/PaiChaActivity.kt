/*
 * Shows a paged, pull-to-refresh list of daily inspection cards, filtered by an optional date and
 * company. The refresh and load-more listeners set the page and call requestData, which asks the
 * view model to query. The observed LiveData appends each returned page to dataList and hands it
 * to the adapter. Picking a date (request 10001) or a company (request 10002) stores the filter,
 * empties the list and calls autoRefresh, which starts again from page 1. Tapping a child view of
 * a card opens AlreadyCheck with a type code chosen by which view was tapped.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.yfgl.R
import com.yy.yfgl.binding.ActivityPaiChaBinding
import com.yy.yfgl.presenter.BaseToolbarActivity
import com.yy.yfgl.presenter.bean.DateTimePickBean
import com.yy.yfgl.presenter.bean.PaiChaBean
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.presenter.fragment.DateTimePickerFragment
import com.yy.yfgl.storage.MiscUtils
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_PAICHA_CARD
import com.yy.yfgl.viewmodel.SafetyDataViewModel

class PaiChaActivity : BaseToolbarActivity(), DateTimePickerFragment.OnDateTimePickListener, MultiTypeAdapter.OnItemChildClickListener {
    private lateinit var bind: ActivityPaiChaBinding

    private var adapter: MultiTypeAdapter<PaiChaBean.Data>? = null
    private val dataList = mutableListOf<PaiChaBean.Data>()

    private val viewModel: SafetyDataViewModel by viewModels()

    private var page = 1
    private var pageSize = 30
    private var dateStr = ""
    private var companyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = ActivityPaiChaBinding.inflate(LayoutInflater.from(this))
        setContentView(bind.root)
        initTopBar("企业日常排查清单", bind.root)
        initRecyclerView()
        bindListeners()
    }

    private fun initRecyclerView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter<PaiChaBean.Data>(this, TYPE_PAICHA_CARD)
        adapter?.setOnItemChildClickListener(this)
        bind.recyclerView.adapter = adapter

        // Both loading indicators are finished on every emission, even a null one, so neither
        // spinner is left running. Pages are appended, so a refresh depends on dataList having
        // been cleared first. With pageSize 30, a page of 30 items keeps load-more enabled and a
        // page of 12 disables it.
        viewModel.getPaiChaList().observe(this, { it ->
            bind.refreshLayout.finishLoadMore()
            bind.refreshLayout.finishRefresh()
            if (it != null) {
                // a full page means more data may follow
                bind.refreshLayout.setEnableLoadMore(it.size >= pageSize)
                dataList += it
                adapter?.items = dataList
            }
        })
    }

    private fun bindListeners() {
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            dataList.clear()
            requestData()
        }

        bind.refreshLayout.setOnLoadMoreListener {
            page++
            requestData()
        }
        // Called after both listeners are set, so the first load goes through the refresh listener
        // with page 1.
        bind.refreshLayout.autoRefresh()

        bind.tvDate.setOnClickListener {
            DateTimePickerFragment.showWithOptions(
                    true, "巡检日期", 0L, 10001, supportFragmentManager, this, false, false, false, false)
        }

        bind.tvCompany.setOnClickListener {
            Intent(this, CompanyListActivity::class.java).apply {
                putExtra(CompanyListActivity.fromTypeKey, CompanyListActivity.changeSelectGetCompanyIdAction)
                // Request code 10002 must match the branch in onActivityResult.
                startActivityForResult(this, 10002)
            }
        }
    }

    private fun requestData() {
        // When no date or company has been chosen, these filters are sent as empty strings.
        viewModel.queryPaiChaList(RequestBody(page = page.toString(), limit = pageSize.toString(), companyId = companyId, appointTime = dateStr))
    }

    override fun onDateTimePicked(requestCode: Int, resultBean: DateTimePickBean) {
        when (requestCode) {
            10001 -> {
                bind.tvDate.text = resultBean.dateStr
                dateStr = resultBean.dateStr ?: ""
                // Clearing the list and resetting the adapter empties the screen at once, before
                // the refresh listener reloads page 1.
                dataList.clear()
                adapter?.items = dataList
                bind.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onItemChildClick(pos: Int, view: View) {
        // pos indexes dataList directly, so adapter positions must stay in step with this list.
        val data = dataList[pos]

        Intent(this, AlreadyCheck::class.java).apply {
            // A tap on ll_risk_total maps to "1" and a tap on ll_yixunjian_total maps to "2". Any
            // other child view maps to "3".
            val type = when (view.id) {
                R.id.ll_risk_total -> "1"
                R.id.ll_yixunjian_total -> "2"
                else -> "3"
            }
            putExtra("type", type)
            putExtra("companyId", data.companyId)
            // A null appointTime is formatted as 0L.
            putExtra("appointTime", MiscUtils.formatDate(data.appointTime ?: 0L))
            startActivity(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // With no result data, the current company filter and list stay unchanged.
        intent ?: return

        when (requestCode) {
            10002 -> {
                // A missing companyId becomes "", so the next query has an empty company filter.
                companyId = intent.getStringExtra("companyId") ?: ""
                bind.tvCompany.text = intent.getStringExtra("companyName")
                dataList.clear()
                adapter?.items = dataList
                bind.refreshLayout.autoRefresh()
            }
        }
    }
}
