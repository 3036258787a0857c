package com.yy.yfgl.presenter.bean

/**
 * One chip of a grid or flex list in MultiTypeAdapter. tag is the code sent to the server. For
 * the drawable and colour ids, -1 means unset, and the adapter then uses its default.
 */
data class GridItemChildBean(
    var areaName: String,
    var isSelected: Boolean,
    var tag: String,
    var selectedDrawable: Int = -1,
    var normalDrawable: Int = -1,
    var fontSelectedColor: Int = -1,
    var fontNormalColor: Int = -1
)
