/*
 * Lets the user edit a single profile field (nickname, name or email), chosen by a string extra,
 * starting from a serialized user entity passed in the intent. onCreate sets the layout, wires the
 * toolbar buttons, then reads the extras; bindItemType fills the edit box and title with the
 * field's current value. Saving validates the text and sends only that field through an
 * authenticated Retrofit call. On success it writes the same field into the locally cached profile
 * JSON and closes. Back navigation asks for confirmation only when edited text would be lost.
 */
package com.yy.yfgl.presenter.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.yy.a.util.EmailValidator
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.data.net.model.MyInfoResp
import com.yy.yfgl.data.net.model.NoDataResponse
import com.yy.yfgl.data.net.model.UpdateUserInfoRequest
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.e.e.MineApi
import com.yy.yfgl.storage.MiscUtils
import com.yy.yfgl.util.DictUtils2
import com.yy.yfgl.util.DisplayMappings
import retrofit2.Call
import retrofit2.Response

/**
 * 用户信息修改
 */
class UserInfoModifyActivity : JZOABaseFragmentActivity() {

    /**
     * Set once from the intent in initData. It must equal one of the three key constants or the
     * screen closes, and it decides which field is read, sent and cached.
     */
    private var itemType: String = ""
    /**
     * The field's value when the screen opened. It is compared with the typed text to skip
     * unchanged saves and to decide whether back needs a confirmation.
     */
    private var originalValue: String = ""
    /**
     * Replaced by the entity from USER_BEAN_KEY before bindItemType reads it.
     */
    private var userInfo: MyInfoResp.DataEntity = MyInfoResp.DataEntity()
    private val edit_item by lazy { findViewById<EditText>(ResourceIds.edit_item) }
    private val main_toolbar_title by lazy { findViewById<TextView>(ResourceIds.main_toolbar_title) }
    private val main_toolbar_action1 by lazy { findViewById<ImageView>(ResourceIds.main_toolbar_action1) }
    private val toolbar_action2_text by lazy { findViewById<TextView>(ResourceIds.toolbar_action2_text) }
    /**
     * Shared by both dialog buttons: either one dismisses the dialog, but only the positive (exit)
     * button closes the screen and discards the edit.
     */
    private val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
        if (DialogInterface.BUTTON_POSITIVE == which) {
            finish()
        }
    }

    /**
     * Routed through the same check as the toolbar back icon, so the system back key cannot skip
     * the discard prompt.
     */
    override fun onBackPressed() {
        onBackClick()
    }

    /**
     * Order matters: initData may call bindItemType, which uses the toolbar title and edit box, so
     * the layout and toolbar must be set up first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_modify_user_info)
        initToolbar()
        initListeners()
        initData()
    }

    private fun initData() {
        // A missing extra leaves itemType empty, which then fails the check below.
        intent.getStringExtra(ITEM_TYPE_KEY)?.let { itemType = it }
        if (itemType != NICKNAME_KEY && itemType != NAME_KEY && itemType != EMAIL_KEY) {
            ToastUtils.showToast(this, R.string.param_data_invalid)
            finish()
            return
        }
        // The cast assumes the caller stored a MyInfoResp.DataEntity under USER_BEAN_KEY. A
        // missing extra shows a toast and closes the screen.
        intent.getSerializableExtra(USER_BEAN_KEY)?.takeIf { !TextUtils.isEmpty(itemType) }?.let {
            userInfo = it as MyInfoResp.DataEntity
            bindItemType(itemType)
        } ?: run {
            ToastUtils.showToast(this, R.string.param_data_null)
            finish()
        }
    }

    /**
     * Nickname maps to userInfo.name and name maps to userInfo.username. submitUpdate and
     * saveLocalUserInfo use the same pairing.
     */
    private fun bindItemType(itemType: String) {
        var title: String = resources.getString(R.string.change_info)
        when (itemType) {
            NICKNAME_KEY -> {
                originalValue = userInfo.name ?: ""
                title = resources.getString(R.string.change_info_nickname)
            }
            NAME_KEY -> {
                originalValue = userInfo.username ?: ""
                title = resources.getString(R.string.change_info_name)
            }
            EMAIL_KEY -> {
                originalValue = userInfo.email ?: ""
                title = resources.getString(R.string.change_info_email)
                // Only the email case changes the keyboard type. The other two keep the layout's
                // input type.
                edit_item.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        edit_item.setText(originalValue)
        // Puts the cursor after the existing text so typing appends to it.
        edit_item.setSelection(originalValue.length)
        edit_item.hint = title
        main_toolbar_title.text = title
    }

    private fun initListeners() {
    }

    private fun initToolbar() {
        main_toolbar_action1.run {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { onBackClick() }
        }
        toolbar_action2_text.setOnClickListener { onSaveClick() }
    }

    /**
     * Example: original "Tom", typed "Tom" is valid and equal, so it shows a toast and closes with
     * no network call. Typed "" fails validation and the screen stays open.
     */
    private fun onSaveClick() {
        val inputText = edit_item.text.toString()
        if (!isValidInput(inputText)) {
            ToastUtils.showToast(this, R.string.input_invalid)
            return
        }
        if (inputText != originalValue) {
            submitUpdate(inputText)
        } else {
            ToastUtils.showToast(this, R.string.user_info_no_need_update)
            finish()
        }
    }

    private fun onBackClick() {
        val inputText = edit_item.text.toString()
        // Empty text counts as nothing to lose, so clearing the box and pressing back closes
        // without asking.
        if (TextUtils.isEmpty(inputText) || inputText == originalValue) {
            finish()
        } else {
            showExitDialog()
        }
    }

    private fun showExitDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_notify)
                .setMessage(R.string.exit_edit_notify)
                .setNegativeButton(R.string.dialog_btn_cancel, dialogClickListener)
                .setPositiveButton(R.string.dialog_btn_exit, dialogClickListener)
                .show()
    }

    /**
     * Only the field matching itemType is set on the request; the other fields stay at their
     * defaults.
     */
    private fun submitUpdate(inputText: String) {
        showProgress(R.string.wait_label)
        val request = UpdateUserInfoRequest()
        when (itemType) {
            NICKNAME_KEY -> request.name = inputText
            NAME_KEY -> request.username = inputText
            EMAIL_KEY -> request.email = inputText
        }
        RetrofitClient2.createServiceWithAuth(MineApi::class.java)
                .updateUserInfo(request).enqueue(object : BaseCallback<NoDataResponse>() {
                    override fun onResponse(call: Call<NoDataResponse>, response: Response<NoDataResponse>) {
                        // Success needs both HTTP 200 and a passing body check. Otherwise the
                        // screen stays open and only the progress indicator is dismissed.
                        if (response.code() == 200 && DictUtils2.checkResponse(this@UserInfoModifyActivity, response.body())) {
                            saveLocalUserInfo(request, itemType)
                            ToastUtils.showToast(this@UserInfoModifyActivity, R.string.str_update_info_ok)
                            finish()
                        }
                        // Runs on every response, success or not, so the progress indicator is
                        // always removed.
                        dismissProgress()
                        super.onResponse(call, response)
                    }

                    override fun onFailure(call: Call<NoDataResponse>, t: Throwable) {
                        super.onFailure(call, t)
                        dismissProgress()
                    }
                })
    }

    /**
     * Re-reads the cached profile JSON instead of using the intent copy, changes the one field and
     * writes it back. If nothing is cached or the JSON parses to null, the cache is left
     * untouched.
     */
    private fun saveLocalUserInfo(request: UpdateUserInfoRequest, itemType: String) {
        val json = DisplayMappings.loadMyInfo()
        if (TextUtils.isEmpty(json)) return
        val gson = MiscUtils.getGson()
        val userInfo = gson.fromJson(json, MyInfoResp.DataEntity::class.java) ?: return
        when (itemType) {
            NICKNAME_KEY -> userInfo.name = request.name
            NAME_KEY -> userInfo.username = request.username
            EMAIL_KEY -> userInfo.email = request.email
        }
        DisplayMappings.saveMyInfo(gson.toJson(userInfo))
    }

    /**
     * Example: a 31-character nickname or name fails. Email validity is left entirely to
     * EmailValidator.
     */
    private fun isValidInput(inputText: String): Boolean {
        return when {
            TextUtils.isEmpty(inputText) -> false
            itemType == NICKNAME_KEY -> inputText.length in 1..30
            itemType == NAME_KEY -> inputText.length in 1..30
            itemType == EMAIL_KEY -> EmailValidator.isEmail(inputText)
            else -> false
        }
    }

    companion object {
        private const val ITEM_TYPE_KEY = "item_type"
        private const val NICKNAME_KEY = "nickname"
        private const val NAME_KEY = "name"
        private const val EMAIL_KEY = "email"
        private const val USER_BEAN_KEY = "user_bean"
        /**
         * The only one of these keys visible outside the class, naming the extra that carries the
         * user entity.
         */
        val key: String
            get() = USER_BEAN_KEY
    }
}
