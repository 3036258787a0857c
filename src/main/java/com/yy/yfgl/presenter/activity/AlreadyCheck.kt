/*
 * Shows a paged list of inspection detail records for one company, appointed time and type, all
 * three read from the intent. Pull-to-refresh resets pageNo to 1 and clears records, while
 * load-more increments pageNo; both then call loadRecords to query through SafetyDataViewModel.
 * Results arrive through the paiChaDetail observer, which appends them to records, refreshes the
 * title count and keeps load-more enabled only after a full page. If any extra is missing,
 * onCreate stops before the list and refresh handlers are set up.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.yfgl.binding.ActivityAlreadyCheckBinding
import com.yy.yfgl.presenter.BaseToolbarActivity
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.presenter.bean.table.PaiChaDetailBean
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_PAICHA_DETAIL_CARD
import com.yy.yfgl.viewmodel.SafetyDataViewModel
import com.yy.a.util.ToastUtils

class AlreadyCheck : BaseToolbarActivity() {
    private lateinit var binding: ActivityAlreadyCheckBinding
    private var adapter: MultiTypeAdapter<PaiChaDetailBean.Data>? = null
    private val viewModel: SafetyDataViewModel by viewModels()
    /**
     * Pages are counted from 1.
     */
    private var pageNo = 1
    private var pageSize = 30
    private var companyId = ""
    private var appointTime = ""
    private val records: MutableList<PaiChaDetailBean.Data> = mutableListOf()
    private var checkType = ""


    private fun initRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = MultiTypeAdapter(this, TYPE_PAICHA_DETAIL_CARD)
        binding.recyclerView.adapter = adapter
        viewModel.paiChaDetail.observe(this, ::onRecordsLoaded)
    }

    private fun onRecordsLoaded(data: List<PaiChaDetailBean.Data>?) {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
        data?.let {
            // With pageSize 30, a page of 30 rows keeps load-more on, while a page of 12 turns it
            // off because no further page is expected.
            binding.refreshLayout.setEnableLoadMore(it.size >= pageSize)
            // records accumulates across pages and is cleared only by the refresh listener, so
            // load-more appends after the rows already shown.
            records.addAll(it)
            adapter?.items = records
            getTitleView()?.text = "已巡检列表(${records.size})"
        }
    }

    private fun initRefresh() {
        // refresh: start again from the first page
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            records.clear()
            loadRecords()
        }
        // load more: next page
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo++
            loadRecords()
        }
        // This is the only call that starts the first load, because nothing else in onCreate calls
        // loadRecords.
        binding.refreshLayout.autoRefresh()
    }

    private fun loadRecords() {
        // Paging values are sent as strings; type picks all, inspected or not inspected tasks.
        val requestBody = RequestBody(
            page = pageNo.toString(),
            limit = pageSize.toString(),
            companyId = companyId,
            appointTime = appointTime,
            type = checkType
        )
        viewModel.queryPaiChaDetail(requestBody)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlreadyCheckBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        initTopBar("已巡检列表", binding.root)

        companyId = intent.getStringExtra("companyId") ?: ""
        appointTime = intent.getStringExtra("appointTime") ?: ""
        checkType = intent.getStringExtra("type") ?: ""

        // All three extras are required; after the toast the screen stays open with no list,
        // refresh handlers or request.
        if (companyId.isEmpty() || appointTime.isEmpty() || checkType.isEmpty()) {
            ToastUtils.showToastText(this, "当前企业信息为空")
            return
        }
        Log.e("eeee", "type:  $checkType")
        initRecycler()
        initRefresh()
    }

    companion object
}
