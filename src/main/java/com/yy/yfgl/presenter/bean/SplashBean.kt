/*
 * Holds a status string and one nested Data record pairing attId with imgUrl.
 */
package com.yy.yfgl.presenter.bean

data class SplashBean(
    var status: String,
    var data: Data
) {
    data class Data(
        var attId: String,
        var imgUrl: String
    )
}
