/*
 * Pairs display text with any tag and a selection flag, unselected by default.
 */
package com.yy.yfgl.data.net.model

data class SimpleChooseListBean(
    var text: String,
    var tag: Any,
    var isChoose:Boolean = false
)
