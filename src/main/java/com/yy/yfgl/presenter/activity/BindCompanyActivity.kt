/*
 * Lets a signed-in user look up a company by keyword and ask to be bound to it, using a form
 * prefilled from a profile passed in the intent. A search that passes DictUtils2.checkResponse
 * stores the returned company in the company field and shows its name in a label. bindCompany
 * refuses to send until that company has an id. On a successful bind, the company is saved locally
 * in a checking state, LoginHelper.unmarkCompanyFirst is called, and the screen closes. Both
 * network calls show a progress indicator, and both callbacks dismiss it.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.data.net.model.BindCompanyResultRequest
import com.yy.yfgl.data.net.model.BinderEnterpriseRequest
import com.yy.yfgl.data.net.model.CompanyInfoResp
import com.yy.yfgl.data.net.model.MyInfoResp
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.e.e.MineApi
import com.yy.yfgl.presenter.BaseFragment
import com.yy.yfgl.presenter.bean.FragmentInfo
import com.yy.yfgl.storage.MiscUtils
import com.yy.yfgl.util.DictUtils2
import com.yy.yfgl.util.DisplayMappings
import com.yy.yfgl.util.LoginHelper
import retrofit2.Call
import retrofit2.Response

class BindCompanyActivity : JZOABaseFragmentActivity() {
    private var fragments: MutableList<BaseFragment> = ArrayList(3)
    private var fragmentInfos: MutableList<FragmentInfo> = ArrayList(3)
    /**
     * Starts as an empty entity. It is replaced only by a search that passes checkResponse and has
     * non-null data, so its id stays empty until then.
     */
    private var company = CompanyInfoResp.DataEntity()
    /**
     * Replaced by the serializable extra in loadUserFromIntent, which also finishes the activity
     * when the extra is missing.
     */
    private var userInfo = MyInfoResp.DataEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_bind_company)
        initToolbarListeners()
        initBindListeners()
        // Runs after the listeners are attached. If the profile extra is absent, it finishes
        // before the form is ever filled.
        loadUserFromIntent()
    }

    private fun initToolbarListeners() {
        findViewById<ImageView>(ResourceIds.img_title_back).setOnClickListener { finish() }
        val oper = findViewById<TextView>(ResourceIds.tv_oper_search)
        oper.setOnClickListener { searchCompanyFromInput() }
    }

    /**
     * Shared by the toolbar search button and the keyboard search action. Only an empty string is
     * rejected, so whitespace-only text is still sent as the keyword.
     */
    private fun searchCompanyFromInput() {
        val editSearch = findViewById<EditText>(ResourceIds.ed_company_search)
        val tag = editSearch.text.toString()
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showToast(this, R.string.company_search_tag_null)
        } else {
            searchCompany(tag)
        }
    }

    private fun initBindListeners() {
        val ed = findViewById<EditText>(ResourceIds.ed_company_search)
        // Searches only on IME_ACTION_SEARCH. Returning false leaves the event unconsumed, so the
        // default editor handling still runs.
        ed.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCompanyFromInput()
            }
            false
        }
        val btnBindCompany = findViewById<Button>(ResourceIds.btn_bind_company)
        btnBindCompany.setOnClickListener { bindCompany() }
    }

    private fun bindCompany() {
        // The label text is used only in validation. The request below takes the name and id from
        // the company field instead.
        val companyName =
            findViewById<TextView>(ResourceIds.tv_label_bind_company).text.toString()
        val userName = findViewById<EditText>(ResourceIds.ed_value_name).text.toString()
        val phone = findViewById<EditText>(ResourceIds.ed_value_phone_num).text.toString()
        val email = findViewById<EditText>(ResourceIds.ed_value_email).text.toString()
        // Stays empty if neither radio button is checked, and the check below then rejects the
        // form.
        var sex = ""
        val radioFemale = findViewById<RadioButton>(ResourceIds.radioFemale)
        if (radioFemale.isChecked) {
            sex = DisplayMappings.GENDER_FEMALE
        } else {
            val radioMale = findViewById<RadioButton>(ResourceIds.radioMale)
            if (radioMale.isChecked) {
                sex = DisplayMappings.GENDER_MALE
            }
        }
        // Every field must be non-empty. The phone is checked only for length: 11 characters pass,
        // 12 fail, and there is no lower bound or digit check.
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(userName)
            || TextUtils.isEmpty(phone) || phone.length > 11
            || TextUtils.isEmpty(email) || TextUtils.isEmpty(sex)
            || TextUtils.isEmpty(company.id)
        ) {
            ToastUtils.showToast(this, R.string.input_invalid)
            return
        }
        showProgress(R.string.wait_label)
        val request = BinderEnterpriseRequest()
        request.enterpriseId = company.id
        request.enterpriseName = company.name
        request.username = userName
        request.sex = sex
        request.phone = phone
        request.email = email
        // Always sent as the literal "0" from this screen.
        request.zt = "0"
        RetrofitClient2.createServiceWithAuth(MineApi::class.java).bindEnterprise(request)
            .enqueue(object : BaseCallback<BindCompanyResultRequest>() {
                override fun onFailure(call: Call<BindCompanyResultRequest>, t: Throwable) {
                    super.onFailure(call, t)
                    dismissProgress()
                }

                override fun onResponse(
                    call: Call<BindCompanyResultRequest>, response: Response<BindCompanyResultRequest>
                ) {
                    // Success needs HTTP 200 and a body accepted by checkResponse. In every other
                    // case, only the progress indicator is dismissed and the base callback gets
                    // the response.
                    if (response.code() == 200) {
                        val bindResultResp = response.body()
                        if (DictUtils2.checkResponse(this@BindCompanyActivity, bindResultResp)) {
                            // The local record is saved before the toast and finish().
                            // dismissProgress and the base onResponse still run after finish() has
                            // been requested.
                            reportBindingCheck()
                            ToastUtils.showToast(
                                this@BindCompanyActivity, R.string.company_bind_request_success_wait_confirm
                            )
                            LoginHelper.unmarkCompanyFirst()
                            finish()
                        }
                    }
                    dismissProgress()
                    super.onResponse(call, response)
                }
            })
    }

    private fun searchCompany(tag: String) {
        showProgress(R.string.wait_label)
        RetrofitClient2.createServiceWithAuth(MineApi::class.java).queryCompanyInfo(tag)
            .enqueue(object : BaseCallback<CompanyInfoResp?>() {
                override fun onFailure(call: Call<CompanyInfoResp?>, t: Throwable) {
                    super.onFailure(call, t)
                    dismissProgress()
                }

                override fun onResponse(
                    call: Call<CompanyInfoResp?>, response: Response<CompanyInfoResp?>
                ) {
                    if (response.code() == 200) {
                        val companyResp = response.body()
                        if (DictUtils2.checkResponse(this@BindCompanyActivity, companyResp)) {
                            displayCompanyInfo(companyResp)
                        }
                    }
                    dismissProgress()
                    super.onResponse(call, response)
                }
            })
    }

    /**
     * On a null body or null data, the toast is shown and company keeps its earlier value, so an
     * earlier successful search remains bindable.
     */
    private fun displayCompanyInfo(companyInfo: CompanyInfoResp?) {
        if (companyInfo != null && companyInfo.data != null) {
            company = companyInfo.data!!
            findViewById<TextView>(ResourceIds.tv_label_bind_company).setText(company.name)
        } else {
            ToastUtils.showToast(this, R.string.server_return_data_null)
        }
    }

    private fun loadUserFromIntent() {
        // The key is shared with UserInfoModifyActivity. The unchecked cast below throws if the
        // extra holds some other Serializable type.
        val extra = intent.getSerializableExtra(
            UserInfoModifyActivity.key
        )
        if (extra == null) {
            ToastUtils.showToast(this, R.string.param_data_null)
            finish()
            return
        }
        userInfo = extra as MyInfoResp.DataEntity
        fillUserInfo()
    }

    private fun fillUserInfo() {
        val edName = findViewById<EditText>(ResourceIds.ed_value_name)
        edName.setText(userInfo.username)
        val edPhone = findViewById<EditText>(ResourceIds.ed_value_phone_num)
        edPhone.setText(userInfo.mobile)
        val edEmail = findViewById<EditText>(ResourceIds.ed_value_email)
        edEmail.setText(userInfo.email)
        // If the stored sex matches neither mapping, no radio is checked and the user must pick
        // one before binding.
        if (userInfo.sex.equals(DisplayMappings.GENDER_MALE)) {
            findViewById<RadioButton>(ResourceIds.radioMale).isChecked = true
        } else if (userInfo.sex.equals(DisplayMappings.GENDER_FEMALE)) {
            findViewById<RadioButton>(ResourceIds.radioFemale).isChecked = true
        }
    }

    // Stores the selected company locally as pending confirmation.
    private fun reportBindingCheck() {
        val enterprise = MyInfoResp.DataEntity.EnterpriseEntity()
        enterprise.enterpriseId = company.id
        enterprise.enterpriseName = company.name
        // Marks the saved company as checking. The JSON string from the shared Gson instance is
        // what saveCompanyInfo receives.
        enterprise.zt = MyInfoResp.binding_company_state_checking
        DisplayMappings.saveCompanyInfo(MiscUtils.getGson().toJson(enterprise))
    }

    companion object {
        private const val USER_BEAN_KEY = "user_bean"
    }
}
