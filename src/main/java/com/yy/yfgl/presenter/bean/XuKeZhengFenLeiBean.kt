/*
 * Wraps a non-null list of entries, each carrying itemId, dictCode, itemCode, parentCode and
 * itemName strings.
 */
package com.yy.yfgl.presenter.bean

data class XuKeZhengFenLeiBean(
    var `data`: List<DatBean>
) {
    data class DatBean(
        var itemId: String,
        var dictCode: String,
        var itemCode: String,
        var itemName: String,
        var parentCode: String
    )
}
