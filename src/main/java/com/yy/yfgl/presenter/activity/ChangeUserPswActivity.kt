/*
 * Change-password screen. It validates the three password fields, checks the network, then sends
 * the old and new password through the authenticated ApiService. Each check in changePassword
 * returns early with a toast, so later checks run only when earlier ones pass. A reply with status
 * 0 shows a success toast and closes the screen. Other replies show the server message.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.yy.a.util.NetworkUtils
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.data.net.model.BaseResponse
import com.yy.yfgl.data.net.model.ChangePswRequest
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.ApiService
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.text.readTrimmedText
import retrofit2.Call
import retrofit2.Response

class ChangeUserPswActivity : JZOABaseFragmentActivity() {
    /**
     * Applied to both new-password fields in changePassword.
     */
    private val minPasswordLength = 8
    private val maxPasswordLength = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_layout_change_psw)
        initToolbar()
        initListeners()
        initViews()
    }

    private fun initViews() {

    }

    private fun initToolbar() {
        // The first toolbar action slot is reused as a back button that finishes the activity.
        findViewById<TextView>(ResourceIds.main_toolbar_title)
            .setText(R.string.title_change_psw)
        findViewById<ImageView>(ResourceIds.main_toolbar_action1)
            .setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(ResourceIds.main_toolbar_action1)
            .setOnClickListener { finish() }
    }

    private fun initListeners() {
        findViewById<Button>(ResourceIds.btn_save_change)
            .setOnClickListener { changePassword() }
    }

    private fun changePassword() {
        val oldPassword = findViewById<EditText>(ResourceIds.edit_old_psw1).readTrimmedText()
        val newPassword = findViewById<EditText>(ResourceIds.edit_new_psw1_change).readTrimmedText()
        val newPasswordConfirm =
            findViewById<EditText>(ResourceIds.edit_new_psw2_confirm_change).readTrimmedText()
        // The checks run in order: empty, length, match, then network. For example, "abc" in both
        // new fields fails on length before equality is tested. "abcdefgh" against "abcdefgi"
        // passes length and fails the match.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) ||
            TextUtils.isEmpty(newPasswordConfirm)
        ) {
            ToastUtils.showToast(this, R.string.psw_empty)
            return
        }
        // A 7-character password is rejected and an 8-character one passes. This method checks no
        // upper length.
        if (newPassword.length < minPasswordLength || newPasswordConfirm.length < minPasswordLength) {
            ToastUtils.showToast(this, R.string.change_password_length)
            return
        }
        if (newPassword != newPasswordConfirm) {
            ToastUtils.showToast(this, R.string.new_password_not_equal)
            return
        }
        // The network is checked last, so input errors are reported even when offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_disconnected_text)
            return
        }
        val request = buildChangeRequest(oldPassword, newPassword)
        if (request == null) {
            ToastUtils.showToast(this, R.string.param_data_null)
            return
        }
        showProgress(R.string.wait_label)
        RetrofitClient2.createServiceWithAuth(ApiService::class.java)
            .changePassword(request)
            .enqueue(object : BaseCallback<BaseResponse>() {
                override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
                    super.onFailure(call, t)
                    dismissProgress()
                }

                override fun onResponse(
                    call: Call<BaseResponse>?,
                    response: Response<BaseResponse>) {
                    // The base callback runs first here, then the progress is dismissed, and then
                    // the reply is interpreted.
                    super.onResponse(call, response)
                    dismissProgress()
                    handleResponse(response)
                }
            })
    }

    private fun buildChangeRequest(oldPsw: String, newPsw: String): ChangePswRequest {
        val request = ChangePswRequest()
        request.oldpwd = oldPsw
        request.newpwd = newPsw
        return request
    }

    /**
     * A non-200 code produces no toast here. A 200 with no body shows the execute-error toast
     * formatted with "-1". Status 0 means success. Any other status shows the error toast with the
     * server's message.
     */
    private fun handleResponse(response: Response<BaseResponse>) {
        if (response.code() == 200) {
            val pswResp = response.body()
            if (pswResp == null) {
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, "-1")
                return
            }
            if (pswResp.status == 0) {
                ToastUtils.showToast(this, R.string.change_psw_ok)
                close()
            } else {
                ToastUtils.showFormattedToast(this, R.string.change_psw_error, pswResp.message)
            }
        }
    }

    /**
     * Only calls finish(). It is used after a successful change.
     */
    fun close() {
        finish()
    }
}
