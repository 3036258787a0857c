/*
 * Wraps a mutable list of entries, each holding a code, a name and an integer value.
 */
package com.yy.yfgl.presenter.bean

data class MainBean(var data: MutableList<Data>) {

    data class Data(var code: String, var name: String, var value: Int)
}
