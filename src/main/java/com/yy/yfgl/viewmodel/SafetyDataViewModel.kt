/*
 * Loads safety-related lookup lists and query results over HTTP and publishes each one through its
 * own MutableLiveData. Each holder is created by lazy on first access, using one of the
 * LiveDataInit objects, so every ViewModel instance gets its own holders. Each public load or
 * query method builds a URL from ApiServices, usually with a POST RequestBody. It then hands
 * sendHttpWithMethod a response class and a callback into one private setter, which converts the
 * response and assigns the holder's value. Assigning value calls setValue, which Android allows
 * only on the main thread.
 */
package com.yy.yfgl.viewmodel

import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.presenter.bean.CompanyAreaBean
import com.yy.yfgl.presenter.bean.GridItemChildBean
import com.yy.yfgl.presenter.bean.OnLineZhiFaBean
import com.yy.yfgl.presenter.bean.OnLineZhifaList
import com.yy.yfgl.presenter.bean.OnLineZhifaListDetailBean
import com.yy.yfgl.presenter.bean.PaiChaBean
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.presenter.bean.ResponseResultBean
import com.yy.yfgl.presenter.bean.XuKeZhengFenLeiBean
import com.yy.yfgl.presenter.bean.table.PaiChaDetailBean

class SafetyDataViewModel : BaseViewModel() {

    /**
     * 许可种类
     */
    private val permitTypeLiveData by lazy(PermitTypeLiveDataInit)
    /**
     * Returns the MutableLiveData itself, so observers can also write to it; the first read runs
     * PermitTypeLiveDataInit once.
     */
    val permitType get() = permitTypeLiveData

    /**
     * 学历
     */
    private val educationLiveData by lazy(EducationLiveDataInit)
    val education get() = educationLiveData


    /**
     * 行政区域级联
     */
    private val regionLiveData by lazy(RegionLiveDataInit)
    /**
     * Filled by queryNextRegions; its items carry the region name and id instead of dictionary
     * fields.
     */
    val regionList get() = regionLiveData

    /**
     * 在线企业类型
     */
    private val companyTypeLiveData by lazy(CompanyTypeLiveDataInit)
    val companyType get() = companyTypeLiveData

    /**
     * 企业清单
     */
    private val paiChaListLiveData by lazy(PaiChaListLiveDataInit)
    /**
     * This is a function rather than a property, but it returns the same lazily created holder on
     * every call.
     */
    fun getPaiChaList() = paiChaListLiveData

    /**
     * 企业清单详情
     */
    private val paiChaDetailLiveData by lazy(PaiChaDetailLiveDataInit)
    val paiChaDetail get() = paiChaDetailLiveData

    /**
     * 化工园区
     */
    private val parkLiveData by lazy(ParkLiveDataInit)
    val park get() = parkLiveData

    /**
     * 危化品分类
     */
    private val chemicalCategoryLiveData by lazy(ChemicalLiveDataInit)
    val chemicalCategory get() = chemicalCategoryLiveData

    /**
     * 危险等级
     */
    private val dangerLevelLiveData by lazy(DangerLiveDataInit)
    val dangerLevel get() = dangerLevelLiveData

    /**
     * 查询在线企业类型
     */
    fun queryOnLineCompanyType() {
        val url = ApiServices.queryOnLineCompanyType()
        // Only the url, the class and the callback are passed, so the method and body use the
        // helper's defaults.
        sendHttpWithMethod(
            url, OnLineZhiFaBean::class.java,
            { setOnLineCompanyType(it) }
        )
    }

    private val onlineZhifaListLiveData by lazy(OnlineZhifaListLiveDataInit)
    val onlineZhifaList get() = onlineZhifaListLiveData

    private val onlineDetailLiveData by lazy(OnlineDetailLiveDataInit)
    val onlineDetail get() = onlineDetailLiveData

    private val saveResultLiveData by lazy(SaveResultLiveDataInit)
    /**
     * Keeps the last non-null save response; a null response leaves the earlier value in place.
     */
    val saveResult get() = saveResultLiveData

    /**
     * 查询危险等级
     */
    fun loadDangerLevels() {
        val url = ApiServices.queryDictItemList()
        // Every dictionary lookup here posts to the same endpoint; only dictCode decides which
        // list the server returns.
        val requestBody = RequestBody(
            dictCode = "hazard_level"
        )
        // The response is parsed as XuKeZhengFenLeiBean, the same class that every dictionary
        // lookup uses.
        sendHttpWithMethod(url, XuKeZhengFenLeiBean::class.java, { setDangerLevel(it) }, null, "POST", requestBody)

    }
    /**
     * 查询化工分类
     */
    fun loadChemicalCategories() {
        val url = ApiServices.queryDictItemList()
        val requestBody = RequestBody(
            dictCode = "chemical_category"
        )
        // Same dictionary request with chemical_category; the result goes to chemicalCategory.
        sendHttpWithMethod(url, XuKeZhengFenLeiBean::class.java, { setHuaGongFenLei(it) }, null, "POST", requestBody)

    }
    /**
     * 化工园区
     */
    fun loadParkList() {
        val url = ApiServices.queryDictItemList()
        val requestBody = RequestBody(
            dictCode = "industry_address"
        )
        // Same dictionary request with industry_address; the result goes to park.
        sendHttpWithMethod(url, XuKeZhengFenLeiBean::class.java, { setHuaGongPark(it) }, null, "POST", requestBody)

    }

    /**
     * 查看清单
     */
    fun queryPaiChaList(requestBody: RequestBody) {
        // The caller supplies the whole RequestBody, which is posted unchanged.
        val url = ApiServices.queryCompanyQingDan()

        sendHttpWithMethod(
            url, PaiChaBean::class.java,
            { setPaiChaQingDan(it) },
            null,
            "POST", requestBody
        )
    }

    /**
     * 查看清单详情
     */
    fun queryPaiChaDetail(requestBody: RequestBody) {
        val url = ApiServices.queryCompanyQingDanDetail()

        sendHttpWithMethod(
            url, PaiChaDetailBean::class.java,
            { setPaiChaQingDanDetail(it) },
            null,
            "POST", requestBody
        )
    }


    /**
     * 查询许可种类
     */
    fun loadPermitTypes() {
        val url = ApiServices.queryDictItemList()
        val requestBody = RequestBody(
            dictCode = "permit_type_new"
        )
        // Same dictionary request with permit_type_new; the result goes to permitType.
        sendHttpWithMethod(url, XuKeZhengFenLeiBean::class.java, { setPermitTypes(it) }, null, "POST", requestBody)

    }


    /**
     * 查询行政区域
     */
    fun queryNextRegions() {
        val url = ApiServices.queryNextRegionList()

        // Takes no body or method arguments; each call that gets a non-null response replaces the
        // whole regionList.
        sendHttpWithMethod(
            url, CompanyAreaBean::class.java,
            { setQueryNextRegionList(it) })
    }

    fun queryOnlineZhifaList(requestBody: RequestBody) {
        val url = ApiServices.queryOnLineList()

        sendHttpWithMethod(url, OnLineZhifaList::class.java, { setOnlineZhifaList(it) }, null, "POST", requestBody)

    }

    fun queryOnlineDetail(requestBody: RequestBody) {
        val url = ApiServices.queryOnLineDetailList()

        sendHttpWithMethod(url, OnLineZhifaListDetailBean::class.java, { setOnlineDetail(it) }, null, "POST", requestBody)

    }

    /**
     * 查询学历
     */
    fun loadEducationDict() {
        val url = ApiServices.queryDictItemList()
        val requestBody = RequestBody(
            dictCode = "edu_level"
        )
        // Same dictionary request with edu_level; the result goes to education.
        sendHttpWithMethod(url, XuKeZhengFenLeiBean::class.java, { setXueli(it) }, null, "POST", requestBody)

    }

    fun saveOnlineResult(requestBody: RequestBody) {
        val url = ApiServices.saveOnlineZhifa()

        sendHttpWithMethod(url, ResponseResultBean::class.java, { setSaveResult(it) }, null, "POST", requestBody)

    }

    /**
     * Maps each dictionary item to GridItemChildBean(itemName, false, itemCode, -1, -1, -1, -1).
     * For example, an item named A with code a1 becomes (A, false, a1, -1, -1, -1, -1). A null
     * bean leaves the previous list untouched.
     */
    private fun setHuaGongFenLei(bean: XuKeZhengFenLeiBean?) {
        if (bean != null) {
            val tempList = ArrayList<GridItemChildBean>()

            bean.data?.forEach {
                tempList.add(
                    GridItemChildBean(
                        it.itemName,
                        false,
                        it.itemCode,-1,-1,-1,-1
                    )
                )

            }

            // A null data array skips forEach, so observers get an empty list rather than null.
            chemicalCategory.value = tempList
        }

    }

    /**
     * Same mapping as setHuaGongFenLei, published to park.
     */
    private fun setHuaGongPark(bean: XuKeZhengFenLeiBean?) {
        if (bean != null) {
            val tempList = ArrayList<GridItemChildBean>()

            bean.data?.forEach {
                tempList.add(
                    GridItemChildBean(
                        it.itemName,
                        false,
                        it.itemCode,-1,-1,-1,-1
                    )
                )

            }

            park.value = tempList
        }

    }

    /**
     * Same mapping as setHuaGongFenLei, published to dangerLevel.
     */
    private fun setDangerLevel(bean: XuKeZhengFenLeiBean?) {
        if (bean != null) {
            val tempList = ArrayList<GridItemChildBean>()

            bean.data?.forEach {
                tempList.add(
                    GridItemChildBean(
                        it.itemName,
                        false,
                        it.itemCode,-1,-1,-1,-1
                    )
                )

            }

            dangerLevel.value = tempList
        }

    }

    private fun setOnlineZhifaList(list: OnLineZhifaList?) {
        val tempList = ArrayList<OnLineZhifaList.DataList>()

        // Copies each item; a null response or a null list leaves tempList empty.
        list?.list?.forEach {
            tempList.add(it)

        }

        // Assigned even when the list is empty, so old rows are cleared instead of kept.
        onlineZhifaList.value = tempList
    }

    private fun setOnlineDetail(list: OnLineZhifaListDetailBean?) {
        val tempList = ArrayList<OnLineZhifaListDetailBean.DataList>()
        // Same copy as setOnlineZhifaList: null input still publishes an empty list.
        list?.list?.forEach {
            tempList.add(it)
        }

        onlineDetail.value = tempList
    }

    /**
     * Null responses are dropped, so observers see only non-null save results.
     */
    private fun setSaveResult(bean: ResponseResultBean?) {
        if (bean != null) {
            saveResult.value = bean
        }
    }

    /**
     * Same mapping as setHuaGongFenLei, published to education.
     */
    private fun setXueli(bean: XuKeZhengFenLeiBean?) {
        if (bean != null) {
            val tempList = ArrayList<GridItemChildBean>()

            bean.data?.forEach {
                tempList.add(
                    GridItemChildBean(
                        it.itemName,
                        false,
                        it.itemCode,-1,-1,-1,-1
                    )
                )

            }


            education.value = tempList
        }

    }

    /**
     * Public, unlike the other setters; it stores bean?.data, so a null response sets the value to
     * null.
     */
    fun setOnLineCompanyType(bean: OnLineZhiFaBean?) {
        companyType.value = bean?.data
    }

    private fun setPaiChaQingDan(bean: PaiChaBean?) {

        // Writes through getPaiChaList(); a null bean or list publishes null, not an empty list.
        getPaiChaList().value = bean?.list
    }

    private fun setPaiChaQingDanDetail(bean: PaiChaDetailBean?) {
        // Like setPaiChaQingDan, a null response publishes null.
        paiChaDetail.value = bean?.list
    }

    /**
     * Uses the region name and id in place of itemName and itemCode; the other fields match the
     * dictionary mapping.
     */
    private fun setQueryNextRegionList(bean: CompanyAreaBean?) {
        if (null != bean) {
            val tempList = ArrayList<GridItemChildBean>()
            bean.regionList?.forEach {

                tempList.add(
                    GridItemChildBean(
                        it.name,
                        false,
                        it.id,-1,-1,-1,-1
                    )
                )
            }
            // A null regionList yields an empty list; a null bean keeps the old one.
            regionList.value = tempList
        }

    }

    /**
     * Same mapping as setHuaGongFenLei, published to permitType.
     */
    private fun setPermitTypes(bean: XuKeZhengFenLeiBean?) {
        if (bean != null) {
            val tempList = ArrayList<GridItemChildBean>()
            bean.data?.forEach {
                tempList.add(
                    GridItemChildBean(
                        it.itemName,
                        false,
                        it.itemCode,-1,-1,-1,-1
                    )
                )

            }
            permitType.value = tempList
        }

    }

}
