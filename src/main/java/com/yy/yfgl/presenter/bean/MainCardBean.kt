/*
 * Holds a nullable overdue integer plus title and tag strings, which may be left out at
 * construction.
 */
package com.yy.yfgl.presenter.bean

data class MainCardBean(
    var overdue: Int?,
    var title: String = "",
    var tag: String = ""
)
