/*
 * Serializable grid item with a name, an optional image resource id and a tag that defaults to
 * empty.
 */
package com.yy.yfgl.presenter.bean

import java.io.Serializable

/**
 * grid item
 */
data class GridBeanPermission(var itemName: String, var imgSrc: Int?, var tag: String = "") : Serializable {
    companion object {
        const val serialVersionUID: Long = 10000
    }
}
