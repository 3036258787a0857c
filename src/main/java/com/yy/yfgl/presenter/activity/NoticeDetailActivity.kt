/*
 * Shows one notice's title, time and content. The caller's intent extras fill the title and
 * content views first. A detail request by noticeId then runs without auth behind a progress
 * dialog. On success the data is copied into noticeInfo and bindViews redraws every field from it.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.data.net.model.NoticeDetailResp
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.e.e.NoticeApi
import com.yy.yfgl.presenter.bean.NoticeInfo
import retrofit2.Call
import retrofit2.Response

class NoticeDetailActivity: JZOABaseFragmentActivity() {

    /**
     * Feeds bindViews and is filled only by a successful response; timeStr is not assigned here,
     * so the time view shows NoticeInfo's own value.
     */
    private val noticeInfo = NoticeInfo()

    private var noticeId = ""


    private fun loadNoticeDetail(noticeId: String) {
        showProgress(R.string.str_getting_data_waiting)
        val service = RetrofitClient2.createServiceWithoutAuth(NoticeApi::class.java)
        // onFailure dismisses the dialog before the base handling, and onResponse dismisses it
        // after handleDetailResponse.
        service.getNoticeDetail(noticeId).enqueue(object : BaseCallback<NoticeDetailResp>() {
            override fun onFailure(call: Call<NoticeDetailResp>?, e: Throwable?) {
                dismissProgress()
                super.onFailure(call, e)
            }

            override fun onResponse(
                call: Call<NoticeDetailResp>?,
                response: Response<NoticeDetailResp>,
            ) {
                super.onResponse(call, response)
                handleDetailResponse(response)
                dismissProgress()
            }
        })
    }

    private fun handleDetailResponse(response: Response<NoticeDetailResp>) {
        val sc = response.code()
        // Only HTTP 200 is handled here; for other status codes the views keep the intent's text.
        if (sc == 200) {
            val resp = response.body()
            if (resp == null) {
                // -1 is passed as the code because an empty body has none.
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, -1)
                return
            }
            // A body code of 0 means success; any other code is logged with its message and shown
            // in the toast.
            if (resp.code == 0) {
                val data = resp.data
                noticeInfo.id = data.id
                noticeInfo.title = data.title
                // The summary field takes the response's desc.
                noticeInfo.summary = data.desc
                noticeInfo.detailContent = data.content
                onDetailLoaded()
            } else {
                Log.w(appTag, "get news detail error: ${resp.msg}")
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, resp.code)
            }
        }
    }

    private fun onDetailLoaded() {
        bindViews()
    }

    private fun loadIntentData() {
        noticeId = intent.getStringExtra(NOTICE_ID_KEY) ?: ""
        val summary = intent.getStringExtra(NOTICE_SUMMARY_KEY)
        val content = intent.getStringExtra(NOTICE_CONTENT_KEY)
        val title = findViewById<TextView>(ResourceIds.tv_notice_detail_title)
        // The summary fills the title view until a successful load replaces it with
        // noticeInfo.title.
        title.text = summary
        val contentView = findViewById<TextView>(ResourceIds.tv_notice_detail_content)
        contentView.text = content

        loadNoticeDetail(noticeId)
    }

    private fun initToolbar() {
        val title = findViewById<TextView>(com.yy.yfgl.ResourceIds.main_toolbar_title)
        title.setText(R.string.title_notice_detail)
        val back = findViewById<ImageView>(com.yy.yfgl.ResourceIds.main_toolbar_action1)
        back.setImageResource(R.drawable.ic_back)
        back.setOnClickListener {
            finish()
        }
    }

    private fun bindViews() {
        val title = findViewById<TextView>(ResourceIds.tv_notice_detail_title)
        title.text = noticeInfo.title
        val time = findViewById<TextView>(ResourceIds.tv_notice_detail_time)
        time.text = noticeInfo.timeStr
        val content = findViewById<TextView>(ResourceIds.tv_notice_detail_content)
        content.text = noticeInfo.detailContent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_notice_detail)
        initToolbar()
        // This binds the still-empty noticeInfo first; loadIntentData then overwrites the title
        // and content views from the extras.
        bindViews()
        loadIntentData()

    }

    companion object {
        const val NOTICE_ID_KEY = "notice_id"
        const val NOTICE_IMG_KEY = "notice_img"
        const val NOTICE_SUMMARY_KEY = "notice_summary"

        const val NOTICE_CONTENT_KEY = "notice_content"
    }
}
