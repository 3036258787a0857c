/*
 * Holds a nullable list of records with nullable string fields and a nullable Long appointTime, so
 * readers must null-check the list and each field.
 */
package com.yy.yfgl.presenter.bean.table

data class PaiChaDetailBean(
    var list: List<Data>?
){
    data class Data(
        var companyName: String?,
        var controlLevel: String?,
        var checkMan: String?,
        var riskName: String?,
        var riskAddr: String?,
        var appointTime: Long?
    )
}
