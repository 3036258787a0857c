/*
 * Shows the signed-in user's push messages as a paged list with pull-to-refresh, load-more and a
 * filter popup. The swipe layout's refresh and load-more listeners set `page` and call
 * queryMsgList. queryMsgList sends `page`, `pageSize` and `filter` on an IO thread inside this
 * fragment's coroutine scope, then hands the reply to handleQueryResult. handleQueryResult
 * rebuilds or extends `messages`, which the adapter displays. Tapping an item marks it read
 * locally and on the server, then opens a detail screen chosen by `messageSort`.
 */
package com.yy.yfgl.presenter.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.binding.NoticeBinding
import com.yy.yfgl.data.net.model.QueryPushMsgListRequest
import com.yy.yfgl.data.net.model.QueryPushMsgListResp
import com.yy.yfgl.data.net.model.yfgl.MessageInfo
import com.yy.yfgl.model.RetrofitClient
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.presenter.BaseFragment
import com.yy.yfgl.presenter.activity.PotentialDangerDetailActivity
import com.yy.yfgl.presenter.activity.XunJianDetailsActivity
import com.yy.yfgl.util.DictUtils2
import com.yy.yfgl.util.FlagConstants
import com.yy.yfgl.util.LoginHelper
import com.yy.yfgl.view.MultiTypeAdapter
import com.yy.yfgl.view.TYPE_MESSAGE_CARD
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class NoticesFragment : BaseFragment(), CoroutineScope, View.OnClickListener {

    private lateinit var rootView: View
    private lateinit var binding: NoticeBinding
    private lateinit var job: Job
    /**
     * Stays null until onActivityCreated, so the `?.` calls skip any adapter update made before
     * then.
     */
    private var adapter: MultiTypeAdapter<MessageInfo>? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Backing list for the adapter. The click position from the adapter indexes straight into it,
     * so it must hold the same items in the same order as the adapter.
     */
    private val messages = mutableListOf<MessageInfo>()
    /**
     * One-based page number. It is moved forward before a load-more request and stepped back if
     * that request fails.
     */
    private var page = 1
    private var pageSize = 15
    private var hasMore = true
    /**
     * An empty string means no filter. Otherwise it holds the tag of the popup entry last chosen.
     */
    private var filter = ""

    /**
     * Coroutines started here run on the main thread and are cancelled together when `job` is
     * cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `job` is lateinit, so nothing may call `launch` before this line runs.
        job = Job()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoticeBinding.inflate(inflater, container, false)
        rootView = binding.root

        binding.titleText.text = "消息中心"

        // The listeners must exist before setupRecyclerView calls `autoRefresh`, or the first
        // refresh would load nothing.
        setupRefreshListeners()
        binding.actionText.setOnClickListener { showPopupWindow() }
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
    }


    /**
     * 处理查询结果
     */
    private fun handleQueryResult(response: QueryPushMsgListResp?) {
        // Both indicators are stopped on every outcome, because the reply does not say which
        // gesture started the request.
        binding.swipeLayout.finishRefresh()
        binding.swipeLayout.finishLoadMore()

        // An expired session is checked before the general check. It logs the user out and leaves
        // `page` and the list unchanged.
        if (DictUtils2.isUnauthorized(context, response)) {
            ToastUtils.showCenteredText(context, "登录超时，请重新登录")
            LoginHelper.logout()
            return
        }
        if (!DictUtils2.checkResponse(context, response)) {
            // The page that failed is asked for again by the next load more.
            if (page > 1) page--
            return
        }
        // If the reply has no list, nothing is cleared. `page` is also not stepped back and
        // `hasMore` keeps its old value.
        response?.data?.list?.let { newItems ->
            if (page == 1) messages.clear()
            // A full page suggests there may be more. With `pageSize` 15, a reply of 15 items
            // keeps load-more on, while 14 items turns it off.
            hasMore = newItems.size >= pageSize
            binding.swipeLayout.setEnableLoadMore(hasMore)
            messages.addAll(newItems)
            // The same `messages` list is assigned each time, so the adapter always shows the
            // fragment's current list.
            adapter?.items = messages
        }


    }

    /**
     * 处理消息项点击
     */
    private fun handleMessageClick(position: Int) {
        val message = messages[position]

        // The read flag is set locally at once. The server call runs separately, and a failure
        // there is only logged, so the item stays shown as read.
        if (message.isRead == FlagConstants.FLAG_FALSE) {
            markAsRead(message.messageId.toInt())
            message.isRead = FlagConstants.FLAG_TRUE
            adapter?.notifyDataSetChanged()
        }

        // "2" opens the inspection detail screen, keyed by `relaId`. "1" opens the hazard detail
        // screen with `relaId` as the hazard id. Any other value only shows a toast.
        when (message.messageSort) {
            "2" -> { // 巡检
                startActivity(
                    Intent(
                        context,
                        XunJianDetailsActivity::class.java
                    ).apply {
                        putExtra(
                            "relaId",
                            message.relaId.toInt()
                        )
                        putExtra(
                            "fromType",
                            "1"
                        )
                    }
                )
            }

            "1" -> { // 隐患
                startActivity(
                    Intent(
                        context,
                        PotentialDangerDetailActivity::class.java
                    ).apply {
                        putExtra(
                            PotentialDangerDetailActivity.dataTypeKey,
                            PotentialDangerDetailActivity.dataTypeIdKey
                        )
                        putExtra(
                            PotentialDangerDetailActivity.dangerInfoIdKey,
                            message.relaId.toInt()
                        )
                    }
                )
            }
            else -> {
                ToastUtils.showCenteredText(context, "暂不支持的消息类型")
            }
        }
    }


    private fun setupRecyclerView() {
        adapter = MultiTypeAdapter(requireActivity(), TYPE_MESSAGE_CARD)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@NoticesFragment.adapter
        }

        // The listener is registered after the adapter exists, because it is set through
        // `adapter?`.
        adapter?.setOnItemClickListener { position ->
            handleMessageClick(position)
        }
        // This fires the refresh listener above, so `page` is set to 1 and the first query runs.
        binding.swipeLayout.autoRefresh()
    }

    private fun setupRefreshListeners() {
        binding.swipeLayout.setOnRefreshListener {
            page = 1
            queryMsgList()
        }

        binding.swipeLayout.setOnLoadMoreListener {
            // The page number is raised before the request. If page 3 fails, handleQueryResult
            // sets it back to 2, so the next load-more asks for page 3 again.
            page++
            queryMsgList()
        }
    }

    private fun queryMsgList() {
        // Values are read when the request is built, so a filter change takes effect on the next
        // query.
        val req = QueryPushMsgListRequest().apply {
            page = this@NoticesFragment.page.toString()
            limit = pageSize.toString()
            filter = this@NoticesFragment.filter
        }


        // Only the network call runs on IO. handleQueryResult runs back on the main thread, where
        // it can touch views.
        launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    val retrofit= RetrofitClient.getClient(requireContext().applicationContext).create(
                        ApiServices::class.java)
                    val response: Response<QueryPushMsgListResp> = retrofit.queryPushMessage(req)
                    // An expired session answers HTTP 401 with the envelope in the error body.
                    response.body() ?: Gson().fromJson(response.errorBody()?.string(), QueryPushMsgListResp::class.java)
                } catch (e: Exception) {
                    // Any exception turns the result into null. Null then goes through
                    // handleQueryResult's checks like any other reply.
                    null
                }
            }
            handleQueryResult(response)
        }
    }


    private fun showPopupWindow() {
        // The popup is built once and reused. All five entries route their clicks to this
        // fragment's onClick.
        if (popupWindow == null) {
            val contentView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.notice_pop_window, null)

            contentView.findViewById<TextView>(R.id.tv_pop_xunjian).setOnClickListener(this)
            contentView.findViewById<TextView>(R.id.tv_yinhuan).setOnClickListener(this)
            contentView.findViewById<TextView>(R.id.tv_yinhuan_yianshou).setOnClickListener(this)
            contentView.findViewById<TextView>(R.id.tv_yianhuan_pass).setOnClickListener(this)
            contentView.findViewById<TextView>(R.id.tv_pop_all).setOnClickListener(this)

            popupWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A non-null background together with focusable and outside-touchable lets a tap
            // outside the popup close it.
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow!!.isFocusable = true
            popupWindow!!.isOutsideTouchable = true
        }

        // Tapping the action text again closes an open popup instead of showing a second one.
        if (popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        } else {
            PopupWindowCompat.showAsDropDown(popupWindow!!, binding.actionText, 0, 0, Gravity.NO_GRAVITY);
        }
    }

    private fun markAsRead(messageId: Int) {
        launch {
            withContext(Dispatchers.IO) {
                try {
                    val retrofit= RetrofitClient.getClient(requireContext().applicationContext).create(
                        ApiServices::class.java)
                    val response = retrofit.updateReadMessage(messageId)
                    // The reply body is read but not used. Only an exception is reported.
                    response.body()
                } catch (e: Exception) {
                    Log.e("demo",e.message.toString())
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_pop_xunjian -> {
                // The filter value comes from the entry's view tag, which must be a String or this
                // cast throws.
                filter = v.tag as String
                page = 1
                binding.swipeLayout.autoRefresh()
            }

            R.id.tv_yinhuan -> {
                filter = v.tag as String

                page = 1
                binding.swipeLayout.autoRefresh()
            }
            R.id.tv_yinhuan_yianshou -> {
                filter = v.tag as String

                page = 1
                binding.swipeLayout.autoRefresh()
            }
            R.id.tv_yianhuan_pass -> {
                filter = v.tag as String

                page = 1
                binding.swipeLayout.autoRefresh()
            }
            R.id.tv_pop_all -> {
                // Clears the filter so the next query returns every message type.
                filter = ""
                page = 1
                binding.swipeLayout.autoRefresh()
            }
        }
        // The popup closes after any click on it, including ids not handled above.
        popupWindow?.dismiss()
    }

    override fun onDestroy() {
        // Cancelling stops queries still running, so handleQueryResult does not run after the
        // fragment is destroyed. It also stops mark-as-read calls still in flight.
        job.cancel()
        super.onDestroy()
    }
}
