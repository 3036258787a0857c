/*
 * Shows a paged, searchable list of knowledge entries from the server and opens a tapped entry in
 * FileOpenActivity. Pull-to-refresh and the search button both go through autoRefresh, which
 * resets to page 1, while load-more advances pageNum. Both paths run loadData and then queryData,
 * which makes the request on the IO dispatcher and passes the body, or null, to handleResponse on
 * Main. knowledgeList gathers every loaded page, is cleared only when page 1 arrives, and backs
 * the adapter. Coroutines run under a Job created in onCreate and cancelled in onDestroy.
 */
package com.yy.yfgl.presenter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.binding.ActivityKnowledgeListBinding
import com.yy.yfgl.data.net.model.QueryKnowledgeListRequest
import com.yy.yfgl.data.net.model.QueryKnowledgeListResp
import com.yy.yfgl.data.net.model.yfgl.KnowledgeInfo
import com.yy.yfgl.e.HttpCodes
import com.yy.yfgl.model.RetrofitClient
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.model.showHttpError
import com.yy.yfgl.util.DictUtils2
import com.yy.yfgl.util.KnowledgeRequestFactory
import com.yy.yfgl.util.LoginHelper
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_KNOWLEDGE_CARD
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KnowledgeListActivity : JZOABaseFragmentActivity(), CoroutineScope {

    /**
     * The same view as binding.smartRefreshLayout, assigned in onCreate; handleResponse switches
     * load-more on and off through it.
     */
    private var refreshLayout:SmartRefreshLayout? = null
    private var adapter: MultiTypeAdapter<KnowledgeInfo>? = null
    private lateinit var binding: ActivityKnowledgeListBinding
    private var title: String? = null
    companion object {}

    /**
     * 1-based page index: refresh sets it to 1, load-more increments it before the request, and a
     * failed load-more decrements it.
     */
    private var pageNum = 1
    /**
     * Kept as a string because the request factory takes strings; handleResponse parses it to
     * decide whether more pages may exist.
     */
    private var pageSize = "30"
    private var keyword = ""
    private var type = ""

    /**
     * Click positions index into this list, so it must stay the same list the adapter shows.
     */
    private val knowledgeList = ArrayList<KnowledgeInfo>() //存储所有加载的数据


    private lateinit var job: Job
    /**
     * Launches run on Main and are cancelled with job; job is lateinit, so nothing may launch
     * before onCreate assigns it.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private fun queryData(request: QueryKnowledgeListRequest) {
        launch {
            // Yields the body, or null on 401, on an exception, or when the body is empty;
            // handleResponse runs in every case.
            val response = withContext(Dispatchers.IO) {
                try {
                    val apiService = RetrofitClient.getClient(getContext()).create(
                        ApiServices::class.java
                    )

                    val response = apiService.queryKnowledge(request)

                    // On 401 the user is logged out and the spinners are stopped here, then null
                    // is returned.
                    if (response.code() == HttpCodes.UNAUTHORIZED_CODE) {
                        // 在主线程更新 UI
                        withContext(Dispatchers.Main) {
                            ToastUtils.showCenteredText(getContext(), "登录超时，请重新登录")
                            LoginHelper.logout()
                            stopRefreshing()
                        }
                        return@withContext null
                    }
                    response.body()
                } catch (e: Exception) {
                    // The error is shown and null falls through, so handleResponse still stops the
                    // spinners and undoes a load-more page.
                    showHttpError(applicationContext, e)
                    null
                }
            }

            handleResponse(response)
        }
    }

    private fun stopRefreshing(){
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    private fun getContext(): Context {
        return this
    }

    private fun loadData(){
        // The keyword is reread on every load, so load-more pages use the current search text.
        keyword = binding.searchView.query.toString()
        queryData(KnowledgeRequestFactory.buildKnowledgeRequest(pageSize, pageNum.toString(), keyword, type))
    }

    private fun handleResponse(response: QueryKnowledgeListResp?) {
        binding.searchView.clearFocus()
        stopRefreshing()
        if (DictUtils2.isUnauthorized(
                this@KnowledgeListActivity,
                response
            )
        ) {
            ToastUtils.showCenteredText(this@KnowledgeListActivity, "登录超时，请重新登录")
            LoginHelper.logout()
            return
        }
        if(DictUtils2.checkResponse(this,response)){
            (response?.data?.list as? ArrayList<KnowledgeInfo>)?.let {
                // With pageSize "30", a page of 30 rows keeps load-more on and a page of 29 turns
                // it off.
                refreshLayout?.setEnableLoadMore(it.size >= pageSize.toInt())
                // Page 1 replaces the list; later pages are appended.
                if(pageNum == 1){
                    knowledgeList.clear()
                }
                knowledgeList.addAll(it)
                adapter?.items = knowledgeList
            }
        } else if (pageNum > 1) {
            // A failed load-more gives its page back, so the next one asks for the same page again.
            pageNum--
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(this, TYPE_KNOWLEDGE_CARD)
        adapter?.setOnItemClickListener(object : MultiTypeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(getContext(), FileOpenActivity::class.java)
                // The position comes from the adapter and indexes knowledgeList, which the adapter
                // shows.
                intent.putExtra("FileDownloadUrl", "api/getKnowledgeInfo/${knowledgeList[position].knowledgeId}")
                intent.putExtra("title", knowledgeList[position].knowledgeTitle)
                intent.putExtra("isFromLocalHtml", true)
                startActivity(intent)
            }
        })

        binding.recyclerView.adapter = adapter
        // This fires the refresh listener, so initRefreshListeners must run first for the first
        // page to load.
        binding.smartRefreshLayout.autoRefresh()
    }

    // 初始化刷新监听器
    private fun initRefreshListeners() {
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            loadData()
        }
    }


    // 初始化监听器

    private fun initListeners() {

        binding.searchButton.setOnClickListener {
            // A search is a full refresh: the listener resets pageNum to 1 before loading.
            binding.smartRefreshLayout.autoRefresh()
        }

    }

    // 当 Activity 被创建时調用
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityKnowledgeListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        refreshLayout = binding.smartRefreshLayout

        title = intent.getStringExtra("title")
        type = intent.getStringExtra("type") ?: ""

        binding.root.findViewById<TextView>(ResourceIds.main_toolbar_title).text = title
        binding.root.findViewById<ImageView>(ResourceIds.main_toolbar_action1).setImageResource(
            R.drawable.ic_back
        )
        binding.root.findViewById<ImageView>(ResourceIds.main_toolbar_action1)
            .setOnClickListener { finish() }
        binding.root.findViewById<ImageView>(ResourceIds.main_toolbar_action2).visibility = View.GONE


        binding.searchView.setIconifiedByDefault(false)

        // 初始化协程上下文
        job = Job()


        // Listeners are set before initRecyclerView because it calls autoRefresh, and job is
        // created above so the resulting launch has a context.
        initRefreshListeners()
        initRecyclerView()
        initListeners()
    }

    // 当 Activity 被销毁时調用
    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the job drops queries still in flight, so handleResponse does not touch views
        // after destruction.
        job.cancel()
    }


}
