/*
 * Wraps a mutable list of records, so entries can be added or removed in place; each record stores
 * inspectTime as a Long.
 */
package com.yy.yfgl.presenter.bean

data class OnLineZhifaList(
        var list: MutableList<DataList>

) {
    /**
     * Every property other than inspectTime is a non-null String.
     */
    data class DataList(
            var inspectTime: Long,
            var companyName: String,
            var industryType: String,
            var title: String,
            var fine: String,
            var inspectSum: String,
            var time: String,
            var inspectTotal: String,
            var icId: String
    )
}
