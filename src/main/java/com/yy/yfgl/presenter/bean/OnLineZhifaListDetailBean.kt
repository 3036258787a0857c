/*
 * Wraps a read-only list of records that carry the same fields as OnLineZhifaList.DataList plus
 * extra text fields such as remark, opinion and inspectResult.
 */
package com.yy.yfgl.presenter.bean

data class OnLineZhifaListDetailBean(
        var list: List<DataList>

) {
    /**
     * isCanClick is the only property with a default value, false, so callers may leave it out;
     * every other property is required and non-null.
     */
    data class DataList(
            var remark: String,
            var inspectTime: Long,
            var inspectBasis: String,
            var companyName: String,
            var inspectResult: String,
            var opinion: String,
            var inspectReq: String,
            var inspectDesc: String,
            var siteConditions: String,
            var industryType: String,
            var title: String,
            var fine: String,
            var inspectSum: String,
            var time: String,
            var inspectTotal: String,
            var icId: String,
            var isCanClick: Boolean = false
    )
}
