/*
 * Holds a list of region entries, each carrying id, parent id, sort, level and code strings.
 */
package com.yy.yfgl.presenter.bean

data class CompanyAreaBean(
    var regionList: List<DataBean>
) {
    data class DataBean(
            var id: String,
            var name: String,
            var pid: String,
            var sort: String,
            var level: String,
            var longcode: String,
            var code: String
    )
}
