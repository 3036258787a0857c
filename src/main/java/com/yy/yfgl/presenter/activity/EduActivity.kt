/*
 * Shows education and training material on one list at two levels: a dictionary of types, then the
 * files of a tapped type, and a tapped file's download URL opens in FileOpenActivity. isTypeMode
 * and currentTag decide which request the refresh and load-more gestures repeat through loadData,
 * and pageNo and pageSize page the file request. Each fetch helper runs on the IO dispatcher and
 * returns null after reporting an exception. Results become SimpleItemBean rows handed to the
 * adapter on the main thread. The job is created in onCreate before autoRefresh and cancelled in
 * onDestroy.
 */
package com.yy.yfgl.presenter.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yy.yfgl.binding.ActivityPeopleMutifyBinding
import com.yy.yfgl.data.net.model.DictResp
import com.yy.yfgl.data.net.model.EduGetDownloadUrl
import com.yy.yfgl.data.net.model.EduRequest
import com.yy.yfgl.data.net.model.EduResponse
import com.yy.yfgl.model.httpRequest
import com.yy.yfgl.model.showHttpError
import com.yy.yfgl.presenter.bean.SimpleItemBean
import com.yy.yfgl.util.HiddanHelper
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_SIMPLE_CARD
import com.yy.a.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * 教育培训
 */

class EduActivity : JZOABaseFragmentActivity(), CoroutineScope {

    private var typeList: MutableList<SimpleItemBean>? = null
    private var fileList: MutableList<SimpleItemBean>? = null
    private lateinit var binding: ActivityPeopleMutifyBinding
    private lateinit var job: Job
    /**
     * Coroutines launched here run on the main thread under job, so job must exist before the
     * first launch, which onCreate ensures.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    private var adapter: MultiTypeAdapter<SimpleItemBean>? = null
    /**
     * Starts at 1; page 1 replaces the current file list and any later page is appended to it. The
     * types come whole and always replace theirs.
     */
    private var pageNo = 1
    private var pageSize = 30
    /**
     * True while the type list is showing, and it decides whether loadData and the back button act
     * on types or files.
     */
    private var isTypeMode = true
    /**
     * Tag of the type whose files are shown, reused by queryFile on refresh and load more.
     */
    private var currentTag: String? = null

    private fun loadData() {
        if (isTypeMode) queryType() else queryFile(currentTag)
    }

    private fun refreshFirstPage(it: RefreshLayout) {
        pageNo = 1
        loadData()
    }

    private fun loadNextPage(it: RefreshLayout) {
        // Incremented before the request, so it carries the next page number and queryFile appends
        // those rows because pageNo is no longer 1.
        pageNo++
        loadData()
    }

    private fun fileItemClick(fileId: String?) {
        // A null or empty tag stops here, so no download request is sent for it.
        if (fileId.isNullOrEmpty()) {
            ToastUtils.showToastText(this, "当前文件ID为null")
            return
        }
        isTypeMode = false
        launch {
            val data = fetchDownloadUrl(fileId)
            // Runs whether or not the fetch succeeded, so the spinner stops even when
            // fetchDownloadUrl returned null after an error.
            finishAllRefresh()
            if (data != null) {
                if (data.data == null) {
                    ToastUtils.showToastText(this@EduActivity, "数据获取异常")
                    return@launch
                }
                val urlString = data.toString()
                // The title is the text after the last slash, so a string ending in /a/report.pdf
                // gives report.pdf.
                val suffix = urlString.split("/")
                val intent = Intent(this@EduActivity, FileOpenActivity::class.java)
                intent.putExtra("FileDownloadUrl", urlString)
                intent.putExtra("ISLoadResource", true)
                intent.putExtra("title", suffix.last())
                startActivity(intent)
            }
        }
    }

    /**
     * Any failure, including a missing client from httpRequest, is reported through showHttpError
     * against the refresh layout and turned into null, so callers only check for null.
     */
    private suspend fun fetchDownloadUrl(fileId: String): EduGetDownloadUrl? =
        withContext(Dispatchers.IO) {
            try {
                val request =
                    httpRequest(applicationContext) ?: throw NullPointerException()
                return@withContext request.queryEduDownloadFileUrl(fileId).body()
            } catch (e: Exception) {
                showHttpError(applicationContext, e, binding.refreshLayout)
                return@withContext null
            }
        }

    private suspend fun fetchEduList(request: EduRequest): EduResponse? =
        withContext(Dispatchers.IO) {
            try {
                val api = httpRequest(applicationContext) ?: throw NullPointerException()
                return@withContext api.queryEduAndTrainList(request).body()
            } catch (e: Exception) {
                showHttpError(applicationContext, e, binding.refreshLayout)
                return@withContext null
            }
        }

    private suspend fun fetchDict(): DictResp? = withContext(Dispatchers.IO) {
        try {
            // The !! throws inside the try, so a missing client ends in the same null result as in
            // the other fetch helpers.
            val api = httpRequest(applicationContext)!!
            return@withContext api.queryEduType("edu_type").body()
        } catch (e: Exception) {
            showHttpError(applicationContext, e, binding.refreshLayout)
            return@withContext null
        }
    }

    private fun queryFile(fileType: String?) {
        // Without a type tag there is nothing to query, and the mode is left as it was.
        if (fileType.isNullOrEmpty()) return
        isTypeMode = false
        val request = HiddanHelper.buildEduRequest(pageNo.toString(),
            pageSize.toString(), fileType)
        launch {
            val data = fetchEduList(request)
            val list = mapToItems(data?.data?.list)
            if (list != null) {
                // A full page means more rows may follow: with pageSize 30, 30 rows keep load more
                // on, while 12 switch it off.
                val needLoadMore = list.size >= pageSize
                binding.refreshLayout.setEnableLoadMore(needLoadMore)
                // The safe calls skip the update while fileList is still null, and the item click
                // creates fileList before the first file query.
                if (pageNo == 1) fileList?.clear()
                fileList?.addAll(list)
            }
            finishAllRefresh()
            // Set even when the request failed, so the current list is shown again unchanged.
            adapter?.items = fileList
        }
    }

    private fun queryType() {
        if (typeList == null) {
            typeList = mutableListOf()
        }
        isTypeMode = true
        launch {
            val data = fetchDict()
            val list = mapToItems(data?.data)
            if (list != null) {
                val needLoadMore = list.size >= pageSize
                binding.refreshLayout.setEnableLoadMore(needLoadMore)
                // The dictionary comes whole in every reply, so it always replaces the types.
                typeList?.clear()
                typeList?.addAll(list)
            }
            finishAllRefresh()
            adapter?.items = typeList
        }
    }

    /**
     * Picks the mapping from the class of the first element and casts every element to it. A null
     * or empty list, or one of another class, gives null, which callers treat as no change.
     */
    private fun mapToItems(list: List<*>?): ArrayList<SimpleItemBean>? {
        if (list.isNullOrEmpty()) return null
        val newList = ArrayList<SimpleItemBean>()
        val first = list[0]
        if (first is DictResp.DataEntity) {
            for (item in list) {
                val entity = item as DictResp.DataEntity
                newList.add(SimpleItemBean(entity.itemName, entity.itemCode, entity.dictCode))
            }
        } else if (first is EduResponse.Edu) {
            for (item in list) {
                val edu = item as EduResponse.Edu
                newList.add(SimpleItemBean(edu.eduTitle, edu.attachment, edu.attName))
            }
        } else return null
        return newList
    }

    private fun finishAllRefresh() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun onBackPressed() {
        // In type mode the type list is on screen, so back leaves the activity. Otherwise it
        // returns from a type's files, even none, to the type list.
        if (isTypeMode) {
            finish()
            return
        }
        // Clearing fileList makes the item click treat the next tap as a type tap, and pageNo
        // returns to 1 so the next type's files start fresh.
        fileList!!.clear()
        pageNo = 1
        isTypeMode = true
        adapter?.items = typeList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeopleMutifyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        job = Job()
        initToolbar("教育培训", binding.root)
        adapter = MultiTypeAdapter(this, TYPE_SIMPLE_CARD)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : MultiTypeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // An empty file list means the types are on screen, so the position indexes
                // typeList. Otherwise it indexes fileList, and the row's tag is the file id.
                if (fileList.isNullOrEmpty()) {
                    if (fileList == null) {
                        fileList = mutableListOf()
                    }
                    currentTag = typeList?.get(position)?.tag
                    queryFile(currentTag)
                } else {
                    val fileId = fileList?.get(position)?.tag
                    fileItemClick(fileId)
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener { refreshFirstPage(it) }
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage(it) }
        // autoRefresh fires the refresh listener, so the first load goes through refreshFirstPage
        // and queryType while isTypeMode is true.
        binding.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        // Cancelling the job stops any fetch still running, so its result is not applied after the
        // activity is destroyed.
        job.cancel()
        super.onDestroy()
    }
}
