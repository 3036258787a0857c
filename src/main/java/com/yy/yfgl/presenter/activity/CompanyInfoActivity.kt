/*
 * Shows one company's details as a list of labeled rows. The list is first filled from a
 * CompanyInfoBean passed in the launching intent, then refreshed from an authenticated
 * queryMyCompany request whose reply is written over the same bean. onCreate builds the adapter
 * over the shared items list before any data is loaded, because loadIntentData and bindCompanyInfo
 * both call notifyDataSetChanged on that lateinit adapter. Both data paths end in buildItems,
 * which clears and refills the same list instance. A progress dialog covers the request and is
 * dismissed in both callbacks.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds
import com.yy.yfgl.data.net.model.MyCompanyInfoResp
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.ApiService
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.presenter.adapter.CompanyInfoAdapter
import com.yy.yfgl.presenter.bean.CompanyInfoBean
import com.yy.yfgl.presenter.bean.CompanyInfoItem
import retrofit2.Call
import retrofit2.Response

class CompanyInfoActivity: JZOABaseFragmentActivity() {
    companion object {
        /**
         * Callers must put a serializable CompanyInfoBean under this key, which getExtraKey
         * exposes so they use the same string.
         */
        private const val extraCompanyInfo = "company_info"
        fun getExtraKey(): String = extraCompanyInfo
    }
    private lateinit var companyInfoListAdapter: CompanyInfoAdapter
    /**
     * This default is replaced by the intent's bean in loadIntentData, and response fields are
     * later written into that same object.
     */
    private var companyInfo = CompanyInfoBean()
    /**
     * The adapter holds this exact instance, so it is only cleared and refilled, never reassigned.
     * The capacity of 8 is only an initial size, since buildItems adds 12 rows.
     */
    private val items = ArrayList<CompanyInfoItem>(8)

    private fun loadCompanyInfo() {
        showProgress(R.string.str_getting_data_waiting)
        val svr = RetrofitClient2.createServiceWithAuth(ApiService::class.java)
        // The request carries nothing from the intent bean, so the screen shows the intent values
        // until a successful reply overwrites them.
        svr.queryMyCompany().enqueue(object : BaseCallback<MyCompanyInfoResp>() {
            override fun onFailure(call: Call<MyCompanyInfoResp>, t: Throwable) {
                dismissProgress()
                super.onFailure(call, t)
            }

            override fun onResponse(call: Call<MyCompanyInfoResp>, response: Response<MyCompanyInfoResp>) {
                super.onResponse(call, response)
                // Binding runs before the dismiss, so the dialog stays up until the list has been
                // rebuilt and notified.
                bindCompanyInfo(response)
                dismissProgress()
            }
        })
    }

    private fun bindCompanyInfo(response: Response<MyCompanyInfoResp>) {
        // Any non-200 HTTP code returns here without a toast, leaving the intent-supplied values
        // on screen.
        if (200 != response.code()) {
            return
        }
        val resp = response.body()
        if (null == resp) {
            // -1 is passed as the status because an empty body has no server status to report.
            ToastUtils.showFormattedToast(this, R.string.net_execute_error, -1)
            return
        }
        // Status 0 is success. Any other value logs the server message and shows it in the toast.
        if (0 == resp.status) {
            // socialCodeType is not set here, so that row keeps the value from the intent bean.
            companyInfo.apply {
                val info = resp.getData()
                this.companyName = info.companyName
                this.socialCode = info.codeCardNo
                this.legalPerson = info.legalMan
                this.contactPhone = info.legalManPhone
                this.companyType = info.economicType
                this.companySize = info.scope
                this.companyStatus = info.manageStatus
                this.xzLocal = info.manageAddress
                // The safe call keeps scLocal null when manageRegion is null, instead of storing
                // the text "null".
                this.scLocal = info.manageRegion?.toString()
                this.securityPerson = info.safeDutyMan
                this.securityPersonPhone = info.safeDutyManPhone
            }
            buildItems()
            companyInfoListAdapter.notifyDataSetChanged()
        } else {
            Log.w(appTag, "get news detail error: ${resp.message}")
            ToastUtils.showFormattedToast(this, R.string.net_execute_error, resp.status)
        }
    }

    /**
     * Produces exactly 12 rows in a fixed order, and that order is the display order. Null values
     * are added as rows too.
     */
    private fun buildItems() {
        // rebuilt from the intent data and again after the network response
        items.clear()
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_name_2
            this.value = companyInfo.companyName
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_code_type
            this.value = companyInfo.socialCodeType
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_social_code
            this.value = companyInfo.socialCode
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_lagel_person
            this.value = companyInfo.legalPerson
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_contact_phone
            this.value = companyInfo.contactPhone
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_type
            this.value = companyInfo.companyType
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_size
            this.value = companyInfo.companySize
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_status
            this.value = companyInfo.companyStatus
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_xz_local
            this.value = companyInfo.xzLocal
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_sc_local
            this.value = companyInfo.scLocal
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_security_person
            this.value = companyInfo.securityPerson
            items.add(this)
        }
        CompanyInfoItem().apply {
            this.labelStrRes = R.string.label_company_security_person_phone
            this.value = companyInfo.securityPersonPhone
            items.add(this)
        }
    }

    private fun loadIntentData() {
        // The nullable cast turns a missing extra into null, which is handled below. An extra of
        // another type would still throw ClassCastException.
        val company = intent.getSerializableExtra(extraCompanyInfo) as CompanyInfoBean?
        if (null == company) {
            // finish does not stop this method, so the return is what keeps buildItems from
            // running on the default bean.
            finish()
            ToastUtils.showToastText(this, "企业信息不能为空")
            return
        }
        companyInfo = company
        buildItems()
        companyInfoListAdapter.notifyDataSetChanged()
    }

    private fun initToolbar() {
        findViewById<TextView>(ResourceIds.main_toolbar_title).setText(R.string.title_company_info_list)
        findViewById<ImageView>(ResourceIds.main_toolbar_action1).run {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
    }

    private fun initList() {
        // This must run before loadIntentData, which touches the lateinit adapter.
        companyInfoListAdapter = CompanyInfoAdapter(this, items)
        findViewById<ListView>(ResourceIds.lv_company_info).apply {
            adapter = companyInfoListAdapter
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actv_company_detail_info)
        initToolbar()
        initList()
        loadIntentData()
        // loadIntentData finishes the screen when the company extra is missing.
        if (!isFinishing) loadCompanyInfo()
    }
}
