/*
 * Shows the application introduction as HTML in a WebView. onCreate wires the toolbar back button,
 * then checks login. A logged-out user gets a toast and the screen closes; otherwise requestIntro
 * fetches the introduction through an authenticated Retrofit service. The callback hands the
 * response to handleResponse, which acts only on HTTP 200 and displays body.data when body.code is
 * 0, with an error toast in other cases. The progress dialog shown before the request is dismissed
 * on both the response and the failure path.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.data.net.model.AppIntroductionResp
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.e.e.MineApi
import com.yy.yfgl.util.LoginHelper
import retrofit2.Call
import retrofit2.Response

/**
 * 应用介绍
 */
class AppIntroductionActivity : JZOABaseFragmentActivity() {
    /**
     * Holds the HTML of the last introduction loaded.
     */
    private var description = ""

    private fun requestIntro() {
        showProgress(R.string.str_getting_data_waiting)
        RetrofitClient2.createServiceWithAuth(MineApi::class.java).getAppIntroduction().enqueue(
            object : BaseCallback<AppIntroductionResp?>() {
                override fun onResponse(call: Call<AppIntroductionResp?>, response: Response<AppIntroductionResp?>) {
                    // The response is handled before the progress dialog is dismissed and before
                    // the base callback runs.
                    handleResponse(response)
                    dismissProgress()
                    super.onResponse(call, response)
                }

                override fun onFailure(call: Call<AppIntroductionResp?>, throwable: Throwable) {
                    dismissProgress()
                    super.onFailure(call, throwable)
                }
            }
        )
    }

    private fun handleResponse(response: Response<AppIntroductionResp?>) {
        // Responses with any other HTTP code are not handled in this method.
        if (response.code() == 200) {
            val body = response.body()
            if (body == null) {
                // -1 stands in for a server code when there is no body to take one from.
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, -1)
                return
            }
            if (body.code == 0) {
                showDescription(body.data)
            } else {
                Log.w(appTag, "get 应用简介 error: " + body.msg)
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, body.code)
            }
        }
    }

    private fun checkLoginAndLoad() {
        if (!LoginHelper.isLoggedIn()) {
            ToastUtils.showToast(this, R.string.str_need_login)
            finish()
            return
        }
        requestIntro()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_app_intro)
        initToolbar()
        initViews()
        checkLoginAndLoad()
    }

    private fun initViews() {}
    private fun initToolbar() {
        val mToolbarTile = findViewById<TextView>(ResourceIds.main_toolbar_title)
        mToolbarTile.setText(R.string.title_app_info)
        val back = findViewById<ImageView>(ResourceIds.main_toolbar_action1)
        back.setImageResource(R.drawable.ic_back)
        back.setOnClickListener { finish() }
    }

    private fun showDescription(data: AppIntroductionResp.DataBean?) {
        // A missing data block or an empty desc leaves the WebView untouched and shows only a
        // toast.
        if (data == null || TextUtils.isEmpty(data.desc)) {
            ToastUtils.showFormattedToast(this, R.string.server_return_data_null, -1)
            return
        }
        description = data.desc
        val wb = findViewById<WebView>(ResourceIds.wb_app_info_detail)
        // With a null base URL, the HTML is loaded as UTF-8 text/html and relative links in it
        // have no base to resolve against.
        wb.loadDataWithBaseURL(null, description, "text/html", "utf-8", null)
    }

    companion object {
        private const val NEWS_ID_KEY = "news_id"
    }
}
