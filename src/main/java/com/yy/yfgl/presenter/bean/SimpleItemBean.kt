/*
 * Holds a read-only title and tag, plus a mutable subTitle that defaults to null.
 */
package com.yy.yfgl.presenter.bean

data class SimpleItemBean(
    val title: String?,
    val tag: String?,
    var subTitle: String? = null
)
