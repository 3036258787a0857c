/*
 * Loads data for a main dashboard screen and publishes it through LiveData fields. loadData starts
 * seven requests at once on the IO dispatcher, then awaits them in a fixed order. The totals go to
 * topDataLiveData, the overdue count from the hidden-risk response goes to countLiveData, and five
 * certificate cards go to cardListLiveData. Each fetch helper adds a fixed title and, for most
 * cards, a list URL to the parsed bean. postChaoQiRequest is a separate POST path, and its
 * non-null result lands in chaoQiLiveData.
 */
package com.yy.yfgl.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.presenter.bean.MainBean
import com.yy.yfgl.presenter.bean.MainCardBean
import com.yy.yfgl.presenter.bean.MainSheetBeanChaoqi
import com.yy.yfgl.presenter.bean.RequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainFragmentVM : BaseViewModel() {
    /**
     * Lazy initialisation creates one instance on first access, which observers and writers then
     * share.
     */
    val topDataLiveData: MutableLiveData<MainBean> by lazy { MutableLiveData() }

    val cardListLiveData: MutableLiveData<List<MainCardBean>> by lazy { MutableLiveData() }
    /**
     * Holds the overdue count taken from the hidden-risk response, or 0 when that request yields
     * null.
     */
    val countLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val chaoQiLiveData: MutableLiveData<MainSheetBeanChaoqi> by lazy { MutableLiveData() }

    // --- 数据拉取 ---
    private suspend fun fetchTopData(): MainBean? {
        return sendHttp(ApiServices.queryTotalRisks(), MainBean::class.java)
    }

    private suspend fun fetchDangerChemicalCard(): MainCardBean? {
        // The apply block runs only when sendHttp returns a non-null bean. A null response stays
        // null, and setBottomData then substitutes a placeholder card with count 0.
        return sendHttp(ApiServices.queryDangerChemicalRectifiOverdue(), MainCardBean::class.java)?.apply {
            title = "危险化学品证书三个月内到期"
            tag = ApiServices.queryDangerChemicalRectifiOverdueList()
        }
    }

    private suspend fun fetchEmergencyPlanCard(): MainCardBean? {
        return sendHttp(ApiServices.queryEmergencyPlanRectifiOverdue(), MainCardBean::class.java)?.apply {
            title = "应急预案三个月内到期"
            tag = ApiServices.queryEmergencyPlanRectifiOverdueList()
        }
    }

    /**
     * loadData reads only the overdue field of this bean and never puts it in the card list, so no
     * tag is set here.
     */
    private suspend fun fetchHiddenRiskCard(): MainCardBean? {
        return sendHttp(ApiServices.queryHiddanRectifiOverdue(), MainCardBean::class.java)?.apply {
            title = "企业隐患超期"
        }
    }

    private suspend fun fetchManCardCard(): MainCardBean? {
        return sendHttp(ApiServices.queryManCardRectifiOverdue(), MainCardBean::class.java)?.apply {
            title = "人员持证三个月内到期"
            tag = ApiServices.queryManCardRectifiOverdueList()
        }
    }

    private suspend fun fetchSafeStatusCard(): MainCardBean? {
        return sendHttp(ApiServices.querySafeStatusEvaluateRectifiOverdue(), MainCardBean::class.java)?.apply {
            title = "安全现状评价三个月内到期"
            tag = ApiServices.querySafeStatusEvaluateRectifiOverdueList()
        }
    }

    private suspend fun fetchStandardCard(): MainCardBean? {
        return sendHttp(ApiServices.queryStandardRectifiOverdue(), MainCardBean::class.java)?.apply {
            title = "标准化证书三个月内到期"
            tag = ApiServices.queryStandardRectifiOverdueList()
        }
    }

    // --- UI 更新 ---
    private suspend fun setBottomData(
        count: Int?,
        safe: MainCardBean?,
        standard: MainCardBean?,
        manCard: MainCardBean?,
        danger: MainCardBean?,
        emergency: MainCardBean?
    ) {
        withContext(Dispatchers.Main) {
            // A null count is published as 0 rather than null.
            countLiveData.value = count ?: 0

            // The order is fixed: safe status, standard, personnel certificate, hazardous
            // chemicals, emergency plan. Each null card is replaced by a placeholder with count 0
            // and the same title and list URL its fetch helper would set, so the list always has
            // five entries.
            val list = mutableListOf<MainCardBean>().apply {
                add(safe ?: MainCardBean(0, "安全现状评价三个月内到期", ApiServices.querySafeStatusEvaluateRectifiOverdueList()))
                add(standard ?: MainCardBean(0, "标准化证书三个月内到期", ApiServices.queryStandardRectifiOverdueList()))
                add(manCard ?: MainCardBean(0, "人员持证三个月内到期", ApiServices.queryManCardRectifiOverdueList()))
                add(danger ?: MainCardBean(0, "危险化学品证书三个月内到期", ApiServices.queryDangerChemicalRectifiOverdueList()))
                add(emergency ?: MainCardBean(0, "应急预案三个月内到期", ApiServices.queryEmergencyPlanRectifiOverdueList()))
            }

            cardListLiveData.value = list
        }
    }

    /**
     * Serves as the callback for postChaoQiRequest. A null result leaves the previous value in
     * chaoQiLiveData untouched.
     */
    private fun setChaoQiData(chaoqi: MainSheetBeanChaoqi?) {
        if (chaoqi !=null){
            chaoQiLiveData.value = chaoqi
        }
    }

    private suspend fun setTopData(bean: MainBean?) {
        // LiveData.value must be set on the main thread, and loadData calls this from the IO
        // dispatcher, so the context is switched first.
        withContext(Dispatchers.Main) {
            topDataLiveData.value = bean
        }
    }

    /**
     * The url and body are passed straight through with method POST, and the parsed
     * MainSheetBeanChaoqi is handed to setChaoQiData.
     */
    fun postChaoQiRequest(url:String,requestBody: RequestBody){
        sendHttpWithMethod(
            url = url,
            clazz = MainSheetBeanChaoqi::class.java,
            httpMethod = "POST",
            block = ::setChaoQiData,
            body = requestBody
        )
    }

    // --- 主入口 ---
    /**
     * 加载所有数据（并发请求）
     * 1. 使用 async 并发启动所有请求
     * 2. 在 launch 作用域内统一处理异常
     */
    fun loadData() {
        launch {
            // The async children are created inside this withContext block, so it does not return
            // until all seven finish. A failure in any child cancels the others.
            withContext(Dispatchers.IO) {
                // 所有 async 在这个 launch 的作用域内创建
                val topDeferred = async { fetchTopData() }
                val hiddenDeferred = async { fetchHiddenRiskCard() }
                val safeDeferred = async { fetchSafeStatusCard() }
                val standardDeferred = async { fetchStandardCard() }
                val manCardDeferred = async { fetchManCardCard() }
                val dangerDeferred = async { fetchDangerChemicalCard() }
                val emergencyDeferred = async { fetchEmergencyPlanCard() }

                try {
                    // 顺序处理结果（从协程作用域内读取）
                    setTopData(topDeferred.await())


                    // Only the overdue field of the hidden-risk response is kept. A null response
                    // gives a null count, which setBottomData turns into 0.
                    val overdueCount: Int? = hiddenDeferred.await()?.overdue

                    val safeCard = safeDeferred.await()
                    val standardCard = standardDeferred.await()
                    val manCard = manCardDeferred.await()
                    val dangerCard = dangerDeferred.await()
                    val emergencyCard = emergencyDeferred.await()

                    // All five cards are published together in one list after every await, so
                    // observers get a single update instead of five.
                    setBottomData(
                        overdueCount,
                        safeCard,
                        standardCard,
                        manCard,
                        dangerCard,
                        emergencyCard
                    )
                } catch (e: Exception) {
                    // An exception thrown by any await or UI update is logged here, and the
                    // remaining LiveData updates for this load are skipped.
                    Log.e("demo","sdfdf $e.message")
                }

            }
        }
    }
}
