/*
 * Shows the read-only detail of one risk record, taken either from a serialized RiskInfo in the
 * launching intent or fetched by id from the server. onCreate sets the layout and toolbar, then
 * parseIntent chooses the source. The serialized path binds at once, while the id path goes
 * through loadRiskDetail, its callback and handleDetailResponse before bindRiskInfo fills the
 * views. The riskInfo field is the shared state: whichever path succeeds replaces it, and
 * bindRiskInfo reads only from it. Launching screens build the intent with the keys exposed by the
 * companion getters.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yy.a.util.DateUtils
import com.yy.a.util.ToastUtils
import com.yy.yfgl.R
import com.yy.yfgl.data.net.model.QueryRiskDetailRequest
import com.yy.yfgl.data.net.model.QueryRiskDetailResp
import com.yy.yfgl.data.net.model.yfgl.RiskInfo
import com.yy.yfgl.e.RetrofitClient2
import com.yy.yfgl.e.e.ApiService
import com.yy.yfgl.e.e.BaseCallback
import com.yy.yfgl.util.DictUtils
import com.yy.yfgl.util.DictUtils2
import com.yy.yfgl.util.LoginHelper
import retrofit2.Call
import retrofit2.Response

class RiskDetailInfoActivity : JZOABaseFragmentActivity() {

    /**
     * Starts as an empty record so the field is never null; it is replaced only by intent data or
     * a response that passes the checks.
     */
    private var riskInfo = RiskInfo()

    /**
     * Holds the launch mode read from the intent, which decides whether the record comes from the
     * intent or from the network.
     */
    private var dataType = DATA_TYPE_ALL

    /**
     * Shows a progress dialog and enqueues an authenticated query. The callback runs after this
     * method returns, and both outcomes dismiss the dialog.
     */
    private fun loadRiskDetail(riskId: String) {
        showProgress(R.string.str_getting_data_waiting)

        val request = QueryRiskDetailRequest()
        request.riskId = riskId

        val service = RetrofitClient2.createServiceWithAuth(ApiService::class.java)

        service.queryRiskInfo(request).enqueue(object : BaseCallback<QueryRiskDetailResp>() {
            override fun onFailure(call: Call<QueryRiskDetailResp>, t: Throwable) {

                dismissProgress()

                super.onFailure(call, t)
            }

            override fun onResponse(
                call: Call<QueryRiskDetailResp>,
                response: Response<QueryRiskDetailResp>
            ) {
                // super runs first, then the body is handled, and the dialog is dismissed last, so
                // it closes even when handleDetailResponse returns early on logout or a failed
                // check.
                super.onResponse(call, response)

                handleDetailResponse(response)

                dismissProgress()
            }
        })
    }

    /**
     * Only HTTP 200 is examined, and any other code leaves the screen unchanged. A null body shows
     * the generic network error with -1, status 0 is treated as success, and any other status is
     * logged and shown with that status as the error code.
     */
    private fun handleDetailResponse(response: Response<QueryRiskDetailResp>) {
        if (response.code() == 200) {
            val resp = response.body()
            if (resp == null) {
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, -1)
            } else if (resp.status == 0) {
                // A success status can still carry an expired session, so that is checked first;
                // on timeout the user is logged out and nothing is bound.
                val isTimeout = DictUtils2.isUnauthorized(this, resp)
                if (isTimeout) {
                    ToastUtils.showCenteredText(this, "登录超时，请重新登录")
                    LoginHelper.logout()
                    return
                }
                // Its data replaces riskInfo and is bound only when checkResponse also accepts the
                // body; otherwise nothing is shown.
                val check = DictUtils2.checkResponse(this, resp)
                if (check) {
                    riskInfo = resp.data
                    bindRiskInfo()
                } else {
                    return
                }
            } else {
                Log.w(appTag, "get news detail error: " + resp.message)
                ToastUtils.showFormattedToast(this, R.string.net_execute_error, resp.status)
            }
        }
    }

    /**
     * 读取传过来的数据类型
     */
    private fun parseIntent() {
        // A missing extra becomes empty and then falls back to DATA_TYPE_ALL.
        dataType = intent.getStringExtra(KEY_DATA_TYPE) ?: ""

        if (TextUtils.isEmpty(dataType)) {
            dataType = DATA_TYPE_ALL
        }

        // This branch compares against PotentialDangerDetailActivity.dataTypeAllKey, not this
        // class's DATA_TYPE_ALL. A data type matching neither branch binds nothing and leaves the
        // layout's defaults.
        if (PotentialDangerDetailActivity.dataTypeAllKey == dataType) {
            val info = intent.getSerializableExtra(KEY_RISK_INFO) as RiskInfo?
            if (info == null) {
                // finish only schedules the close; the return keeps the null record out of
                // bindRiskInfo.
                finish()
                ToastUtils.showToastText(this, "风险信息不能为空")
                return
            }
            riskInfo = info

            bindRiskInfo()
        } else if (KEY_DATA_TYPE_ID == dataType) {
            val riskId = intent.getStringExtra(KEY_RISK_INFO_ID)
            if (TextUtils.isEmpty(riskId)) {
                finish()
                ToastUtils.showToastText(this, "参数有误，请重试")
                return
            }
            // The empty check above means riskId is non-null here, so the assertion holds.
            loadRiskDetail(riskId!!)
        }
    }

    /**
     * 绑定数据
     */
    private fun bindRiskInfo() {
        // Writes the fields of riskInfo into the layout. It can run more than once and simply
        // overwrites the texts.
        findViewById<TextView>(R.id.tv_risk_name).text = riskInfo.riskName
        findViewById<TextView>(R.id.tv_label_risk_type).text =
            DictUtils.getRiskTypeName(riskInfo.riskType)
        findViewById<TextView>(R.id.tv_risk_type).text =
            DictUtils.getAccidentTypeNames(riskInfo.induceType)
        findViewById<TextView>(R.id.tv_risk_code).text = riskInfo.riskCode
        findViewById<TextView>(R.id.tv_risk_detail_address).text = riskInfo.riskAddr
        findViewById<TextView>(R.id.tv_risk_lost_forecast).text = riskInfo.lossForecast


        // A null identifyMethod is looked up under the empty key. When the map has no entry, the
        // view keeps its existing text.
        val nameSearch =
            DictUtils.IDENTIFY_METHOD_NAMES[riskInfo.identifyMethod ?: ""]
        if (nameSearch != null) {
            findViewById<TextView>(R.id.tv_risk_identify_method).setText(nameSearch)
        }

        // Manual identification shows the LEC panel with likelihood, exposure and consequence
        // names. Automatic identification shows the LS panel with likelihood and severity only.
        // Each uses its own dictionary for the level, and any other method changes neither panel
        // nor the level text.
        if (DictUtils.METHOD_MANUAL == riskInfo.identifyMethod) {
            findViewById<LinearLayout>(R.id.view_risk_identify_LEC).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.view_risk_identify_LS).visibility = View.GONE
            findViewById<TextView>(R.id.tv_risk_happen_probability).text =
                DictUtils.getLikelihoodName(riskInfo.l.toString())
            findViewById<TextView>(R.id.tv_risk_frequently).text =
                DictUtils.getExposureFrequencyName(riskInfo.e.toString())
            findViewById<TextView>(R.id.tv_risk_happen_lost).text =
                DictUtils.getAccidentConsequenceName(riskInfo.c.toString())
            findViewById<TextView>(R.id.tv_risk_level).text =
                DictUtils.getRiskLevelName(riskInfo.riskLevel)
        } else if (DictUtils.METHOD_AUTO == riskInfo.identifyMethod) {
            findViewById<LinearLayout>(R.id.view_risk_identify_LEC).visibility = View.GONE
            findViewById<LinearLayout>(R.id.view_risk_identify_LS).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_risk_happend_probability_ls).text =
                DictUtils.getLsLikelihoodName(riskInfo.l.toString())
            findViewById<TextView>(R.id.tv_risk_lost_ls).text =
                DictUtils.getLsSeverityName(riskInfo.c.toString())
            findViewById<TextView>(R.id.tv_risk_level).text =
                DictUtils.getLsRiskName(riskInfo.riskLevel)
        }
        // The fields from here on are set regardless of the identification method.
        findViewById<TextView>(R.id.tv_risk_d).text = riskInfo.d.toString()
        findViewById<TextView>(R.id.tv_risk_report_person).text =
            riskInfo.applicant.toString()
        findViewById<TextView>(R.id.tv_risk_report_time).text =
            DateUtils.formatDateTime(riskInfo.applicantDate)
        findViewById<TextView>(R.id.tv_risk_manager_depart).text = riskInfo.dutyDept
        findViewById<TextView>(R.id.tv_risk_manager_person).text = riskInfo.dutyMan

        findViewById<TextView>(R.id.tv_risk_manager_person_phone).text = riskInfo.mobile

        findViewById<TextView>(R.id.tv_risk_manager_level).text =
            DictUtils.getControlLevelName(riskInfo.controlLevel)
        findViewById<TextView>(R.id.tv_risk_measureState).text = riskInfo.measureState
        findViewById<TextView>(R.id.tv_risk_manager_handle_method).text = riskInfo.mainMeasure
    }

    /**
     * 初始化toolbar
     */
    private fun setupToolbar() {
        findViewById<TextView>(R.id.main_toolbar_title).setText(R.string.title_risk_detail)
        findViewById<ImageView>(R.id.main_toolbar_action1).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(R.id.main_toolbar_action1).setOnClickListener {
            finish()
        }
    }

    /**
     * setContentView must come first because both following steps look up views, and parseIntent
     * may bind data immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_risk_detail)
        setupToolbar()
        parseIntent()
    }


    companion object {
        private val KEY_RISK_INFO = "risk_info"
        private val KEY_RISK_INFO_ID = "risk_info_id"
        private val KEY_DATA_TYPE = "data_type"
        private val KEY_DATA_TYPE_ID = "data_type_id"

        private val DATA_TYPE_ALL = "data_type_all"

        /**
         * These getters expose the key strings and the default data type so launching screens use
         * the same values that parseIntent reads.
         */
        fun getDataTypeAllValue(): String {
            return DATA_TYPE_ALL
        }


        fun getDataTypeKey(): String {
            return KEY_DATA_TYPE
        }


        fun getRiskInfoKey(): String {
            return KEY_RISK_INFO
        }
    }
}
