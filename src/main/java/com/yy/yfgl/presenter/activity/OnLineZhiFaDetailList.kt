/*
 * Lists detail items for one company in a paged RecyclerView and, for agent and supervise users,
 * opens OnLineZhiFaCommit for a tapped item. onCreate sets up in order: initData checks the
 * company id and sets canClick, then the refresh listeners, the list and the observer come before
 * autoRefresh, which starts the first load. Each load sends requestBody to queryOnlineDetail, and
 * the onlineDetail observer appends the page to dataList. When the edit screen returns data,
 * onActivityResult writes the saved values into the bean at clickedPosition and redraws only that
 * row.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.yfgl.binding.ActivityAlreadyCheckBinding
import com.yy.yfgl.presenter.BaseToolbarActivity
import com.yy.yfgl.presenter.bean.OnLineZhifaListDetailBean
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.util.LoginHelper
import com.yy.yfgl.util.UserSession
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_ONLINE_ZHIFA_DETAIL_CARD
import com.yy.yfgl.viewmodel.SafetyDataViewModel
import com.yy.a.util.ToastUtils

class OnLineZhiFaDetailList:BaseToolbarActivity(){
    private val viewModel:SafetyDataViewModel by viewModels()
    private lateinit var binding: ActivityAlreadyCheckBinding

    private val dataList = mutableListOf<OnLineZhifaListDetailBean.DataList>()

    private var adapter: MultiTypeAdapter<OnLineZhifaListDetailBean.DataList>? =null
    private var requestBody = RequestBody()

    private val pageLimit = 30
    private var pageNo=1

    private var companyId=""

    /**
     * Set only in initData; it gates the item click listener and is copied into each item's
     * isCanClick.
     */
    private var canClick:Boolean=false
    /**
     * Index of the row opened for editing; it stays -1 until a row is tapped, and onActivityResult
     * ignores results while it is -1.
     */
    private var clickedPosition:Int=-1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAlreadyCheckBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // With no usable company id the screen stops here, its content view set but with no list,
        // listeners or loading.
        if (!initData()) return
        initRefresh()
        initTopBar("执法详情", binding.root)
        initRecyclerView()
        observeData()
        binding.refreshLayout.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
     // A back press from the edit screen also yields RESULT_CANCELED but with null data, so only a
     // save reaches the update below.
     if (resultCode==RESULT_CANCELED){
         // The request code is not checked, so any RESULT_CANCELED with data is applied to the
         // last tapped row; absent extras become empty strings.
         if (clickedPosition!=-1){
            if (data!=null){
                val bean= adapter?.items?.get(clickedPosition)
                bean?.opinion=data.getStringExtra("改进意见")?:""
                bean?.fine=data.getStringExtra("罚款金额")?:""
                bean?.siteConditions=data.getStringExtra("现场情况")?:""
                bean?.inspectResult=data.getStringExtra("检查结果")?:""

                adapter?.notifyItemChanged(clickedPosition)
            }
         }



     }
    }

    // Returns false when the company id is missing and the screen should not be set up
    private fun initData(): Boolean {

        // The extra must be present for !! to pass; only an empty id reaches the toast below.
        companyId=intent.getStringExtra("companyId")!!
        if (TextUtils.isEmpty(companyId)){
            ToastUtils.showToastText(this,"企业ID错误")
            return false
        }
        val userType=LoginHelper.getLoginResponse().data.user.userType
        if (userType == UserSession.TYPE_AGENT || userType == UserSession.TYPE_SUPERVISE) {
            canClick=true
        }
        return true
    }
    private fun initRefresh() {
        // A refresh restarts at page 1, drops the old rows and turns load more back on, since the
        // observer may have switched it off after a short page.
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            dataList.clear()
            binding.refreshLayout.setEnableLoadMore(true)
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            pageNo += 1
            loadData()
        }
    }
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(this, TYPE_ONLINE_ZHIFA_DETAIL_CARD)
        binding.recyclerView.adapter = adapter
        adapter?.items = dataList
        if (canClick){
            adapter?.setOnItemClickListener {
                val bean =adapter?.items?.get(it)
                if (bean!=null){
                    this.clickedPosition=it
                    val intent=Intent(this@OnLineZhiFaDetailList,OnLineZhiFaCommit::class.java)
                    intent.putExtra("name",bean.companyName?:"")
                    intent.putExtra("改进意见",bean.opinion?:"")
                    intent.putExtra("现场情况",bean.siteConditions?:"")
                    intent.putExtra("罚款金额",bean.fine?:"")
                    intent.putExtra("检查结果",bean.inspectResult?:"")
                    intent.putExtra("检查依据",bean.inspectBasis?:"")
                    intent.putExtra("检查内容",bean.inspectDesc?:"")
                    intent.putExtra("备注",bean.remark?:"")
                    intent.putExtra("icid",bean.icId)
                    intent.putExtra("检查要求",bean.inspectReq?:"")
                    startActivityForResult(intent,0)
                }

            }

        }

    }


    private fun observeData() {
        viewModel.onlineDetail.observe(this) {
            if (it != null) {
                // map changes and returns the same item objects, so canClick is stamped onto each
                // incoming bean before it is appended.
                var localList=it.map {
                    item->
                    item.isCanClick=canClick
                    item
                }
                dataList.addAll(localList)
                adapter?.items = dataList
            }
            // A page shorter than pageLimit ends paging: 12 rows disables load more, while exactly
            // 30 keeps it on until a later empty page turns it off.
            if (it.isNullOrEmpty() || it.size < pageLimit) {
                binding.refreshLayout.setEnableLoadMore(false)
            }
            // Both finish calls run because the observer cannot tell whether a refresh or a load
            // more started the request.
            finishLoading()
        }

    }

    private fun finishLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }


    private fun loadData() {
        // requestBody is reused across loads, so each call overwrites limit, page and icId,
        // passing the numbers as strings.
        requestBody.limit = pageLimit.toString()
        requestBody.page = pageNo.toString()
        requestBody.icId = companyId
        viewModel.queryOnlineDetail(requestBody)
    }

    companion object
}
