/*
 * Wraps a nullable list of per-company hidden-danger records.
 */
package com.yy.yfgl.presenter.bean

data class PaiChaBean(
    var list: List<Data>?
) {
    /**
     * Totals are nullable strings, not numbers; appointTime alone is a nullable Long.
     */
    data class Data(
 // 公司id
        var companyId: String?,
 // 企业名称
        var companyName: String?,
 // 隐患总数
        var hiddanTotal: String?,
 // 时间
        var appointTime: Long?,
 // 已巡查隐患
        var checkedTotal: String?,
 // 未巡查隐患
        var uncheckedTotal: String?,
        var xjzb: String?
    )
}
