/*
 * Holds a nullable text total and a nullable list of records, where every property on both levels
 * is a nullable var, so readers must handle null everywhere, including the list itself.
 */
package com.yy.yfgl.presenter.bean

data class MainSheetBeanChaoqi(var totals: String?, var list: List<DataBean>?) {

    /**
     * Each record mixes text fields with three Long fields and an Int status, and data class
     * equality compares all of them.
     */
    data class DataBean(
        var hiddanDescribe: String?,
        var dueDate: Long?,
        var planStatus: String?,
        var planName: String?,
        var isEasyDrug: String?,
        var isKeyCharge: String?,
        var nowStorage: String?,
        var csaNo: String?,
        var chemicalName: String?,
        var cardStatus: String?,
        var trainType: String?,
        var cardType: String?,
        var cardNo: String?,
        var manName: String?,
        var standardLevel: String?,
        var certificateCode: String?,
        var mobile: String?,
        var industry: String?,
        var safeDutyMan: String?,
        var validityTerm: Long?,
        var status: Int?,
        var companyName: String?,
        var legalMan: String?,
        var hiddanLevel: String?,
        var legalManPhone: String?,
        var rectifyDeadline: Long?,
        var rectifyType: String?
    )

}
