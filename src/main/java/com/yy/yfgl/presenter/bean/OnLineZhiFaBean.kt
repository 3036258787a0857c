/*
 * Holds an optional list of itemCode and itemName pairs, defaulting to null.
 */
package com.yy.yfgl.presenter.bean

data class OnLineZhiFaBean(

    var data: List<Data>? = null
) {

    data class Data(

        var itemCode: String,
        var itemName: String
    )
}
