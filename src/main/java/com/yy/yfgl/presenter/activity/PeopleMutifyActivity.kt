/*
 * Shows a list of company users loaded from a URL passed in the launching intent, lets the user
 * tick some of them, and returns the picks. A coroutine fetches the list on an IO thread and fills
 * allList and showList. showList is what the adapter displays and is narrowed by the search
 * dialog. chosenMap keeps the picks across searches. On commit, the joined names and ids go into
 * SharePrefs, and the chosen UserInfo objects go back in the result intent. onCreate must read the
 * intent extras before the list is set up and loaded.
 */
package com.yy.yfgl.presenter.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.binding.ActivityPeopleMutifyBinding
import com.yy.yfgl.binding.DialogSearchBinding
import com.yy.yfgl.data.net.model.QueryCompanyUserListResp
import com.yy.yfgl.data.net.model.SimpleChooseListBean
import com.yy.yfgl.data.net.model.yfgl.UserInfo
import com.yy.yfgl.model.httpRequest
import com.yy.yfgl.model.showHttpError
import com.yy.yfgl.storage.SharePrefs
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_SIMPLE_CHOOSE_CARD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class PeopleMutifyActivity : JZOABaseFragmentActivity(), View.OnClickListener, CoroutineScope {

    companion object

    private lateinit var binding: ActivityPeopleMutifyBinding
    private var title: String? = null

    /**
     * Launched coroutines run on the main thread under this job, and onDestroy cancels it so a
     * pending request cannot touch the finished screen.
     */
    private val coroutineJob: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = coroutineJob + Dispatchers.Main

    private var requestUrl: String = ""
    /**
     * Holds every loaded entry. showList holds the same objects, so isChoose flags set while
     * filtered stay set when the full list returns.
     */
    private val allList = mutableListOf<SimpleChooseListBean>()
    private val showList = mutableListOf<SimpleChooseListBean>()
    private val results = mutableListOf<UserInfo>()
    /**
     * Only a carrier for the result: its data is overwritten with the selected users at commit.
     */
    private var response = QueryCompanyUserListResp()
    /**
     * Keyed by the entry's display text, with its tag (the UserInfo) as value, so two entries with
     * equal text share one slot.
     */
    private val chosenMap = mutableMapOf<String, Any?>()
    /**
     * A value of -1 means there is no selection limit.
     */
    private var maxCount: Int = -1
    /**
     * The most recently clicked entry, whether that click selected or deselected it.
     */
    private var choose: SimpleChooseListBean? = null

    private var adapter: MultiTypeAdapter<SimpleChooseListBean>? = null


    private fun setupRecyclerView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MultiTypeAdapter(this@PeopleMutifyActivity, TYPE_SIMPLE_CHOOSE_CARD)

        adapter?.setOnItemClickListener(object : MultiTypeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // 已达到最大选择数时再选新的一项，取消上一次点击的选中项（它可能已不在过滤后的列表中）
                val last = choose
                // With maxCount 2 and A then B selected (choose = B), clicking unselected C clears
                // B, so A and C end up chosen. The check on isChoose lets a click on an
                // already-selected row just deselect it.
                if (maxCount != -1 && chosenMap.size >= maxCount && last != null && !showList[position].isChoose) {
                    last.isChoose = false
                    chosenMap.remove(last.text)
                    val shown = showList.indexOf(last)
                    // The displaced entry may be hidden by the current filter, and then only its
                    // flag and map entry change.
                    if (shown != -1) adapter?.notifyItemChanged(shown)
                }

                // Toggles the clicked row and mirrors the new state into chosenMap.
                val check = showList[position].isChoose
                showList[position].isChoose = !check
                if (!check) {
                    chosenMap.put(showList[position].text, showList[position].tag)
                } else {
                    chosenMap.remove(showList[position].text)
                }
                choose = showList[position]

                adapter?.notifyItemChanged(position)
            }
        })

        binding.recyclerView.adapter = adapter
    }

    private var searchDialog: AlertDialog? = null
    private var searchBinding: DialogSearchBinding? = null

    /**
     * Case-sensitive substring match on the display text. A null or empty query restores the full
     * list.
     */
    private fun filterUsers(s: String?) {
        showList.clear()
        if (s.isNullOrEmpty()) {
            showList.addAll(allList)
        } else {
            allList.forEach {
                if (it.text.contains(s)) {
                    showList.add(it)
                }
            }
        }
        // showList is the same list instance each time; the assignment is what asks the adapter to
        // show its new contents.
        adapter?.items = showList
    }

    /**
     * Returns null only for a null response. A response without data gives an empty list. Each
     * bean keeps the whole user as its tag.
     */
    private fun toChooseList(resp: QueryCompanyUserListResp?): List<SimpleChooseListBean>? {
        val list = ArrayList<SimpleChooseListBean>()
        resp ?: return null

        resp.data?.forEach {
            list.add(SimpleChooseListBean(it.username, it))
        }

        return list
    }

    private fun loadResultData() {
        // Without a URL there is nothing to load, so the screen closes right away.
        if (requestUrl.isEmpty()) {
            ToastUtils.showToastText(applicationContext, "URL为空")
            finish()
            return
        }

        launch {
            val listResponse = withContext(Dispatchers.IO) {
                var response: QueryCompanyUserListResp? = null
                try {
                    response =
                        httpRequest(applicationContext).querySimpleChooseData(requestUrl).body()
                } catch (e: Exception) {
                    // On failure the error is reported and null is returned, which leaves both
                    // lists empty.
                    showHttpError(applicationContext, e)
                }
                response
            }
            val chooseList = toChooseList(listResponse)
            if (chooseList != null) {
                allList.addAll(chooseList)
                showList.addAll(chooseList)
            }
            adapter?.items = showList
        }
    }

    private fun showSearchDialog() {
        // The dialog and its binding are built on first use and reused later. The query field is
        // cleared every time it opens.
        if (searchDialog == null) {
            searchBinding = DialogSearchBinding.bind(
                LayoutInflater.from(this)
                    .inflate(
                        R.layout.dialog_search,
                        null
                    )
            )
            searchDialog = AlertDialog.Builder(
                this
            )
                .setTitle("搜索")
                .setView(searchBinding?.root)
                .setNegativeButton(
                    "取消"
                ) { dialog: DialogInterface, which: Int ->
                    onSearchCancel(
                        dialog,
                        which
                    )
                }
                .setPositiveButton(
                    "搜索"
                ) { dialog: DialogInterface, which: Int ->
                    onSearchConfirm(
                        dialog,
                        which
                    )
                }
                .create()
        }
        searchBinding?.etSearch?.setText("")

        if (searchDialog?.isShowing == false) {
            searchDialog?.show()
        }
    }

    private fun onSearchCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onSearchConfirm(dialog: DialogInterface, which: Int) {
        // Filtering always starts from allList, so each search replaces the previous one rather
        // than narrowing it.
        filterUsers(searchBinding?.etSearch?.text.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_bottom_commit -> {
                // At least one pick is required before anything is stored or returned.
                if (chosenMap.isEmpty()) {
                    ToastUtils.showToastText(applicationContext, "至少选择一人")
                    return
                }

                // 写入缓存
                val names = StringBuilder()
                val ids = StringBuilder()
                results.clear()
                for (item in chosenMap) {
                    names.append(item.key)
                    val user = item.value as? UserInfo
                    // The id comes from the stored UserInfo. Values of another type add nothing to
                    // results.
                    ids.append(user?.id)

                    names.append(",")
                    ids.append(",")
                    user?.let { results.add(it) }
                }

                // Each item appends a trailing comma, so two picks A and B build "A,B," and are
                // trimmed to "A,B". Ids are trimmed the same way.
                val nameStr =
                    if (names.endsWith(",")) names.substring(0, names.length - 1) else names.toString()
                val idsStr =
                    if (ids.endsWith(",")) ids.substring(0, ids.length - 1) else ids.toString()
                SharePrefs.putValue(this, "chooseName", nameStr)
                SharePrefs.putValue(this, "chooseNameId", idsStr)

                val resultIntent = Intent()
                response.data = results

                resultIntent.putExtra(
                    "result",
                    response
                )
                // The chosen users travel under the "result" key, with RESULT_CANCELED as the
                // result code.
                setResult(RESULT_CANCELED, resultIntent)
                finish()
            }

            R.id.main_toolbar_action2 -> {
                showSearchDialog()
            }

            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPeopleMutifyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        title = intent.getStringExtra("title")
        requestUrl = intent.getStringExtra("requestUrl") ?: ""
        binding.tvBottomCommit.visibility = View.VISIBLE
        binding.tvBottomCommit.setOnClickListener(this)
        // Read before setupRecyclerView so the click handler sees the limit from the first click.
        maxCount = intent.getIntExtra("maxCount", -1)
        initToolbar(title, binding.root)
        setRightAction(R.drawable.ic_title_search, binding.root, this)
        // The adapter must exist before loading, since the coroutine hands it showList once the
        // data arrives.
        setupRecyclerView()
        loadResultData()
    }

    override fun onDestroy() {
        coroutineJob.cancel()
        super.onDestroy()
    }

}
