/*
 * Response envelope holding a status, a message and one uploaded attachment record in data.
 */
package com.yy.yfgl.data.net.model

data class EduFileBean(
    var status: Int,
    var message: String,
    var data: Data
) {
    data class Data(
        var attId: Int,
        var attType: String,
        var attName: String,
        var attPath: String,
        var saveName: String,
        var uploadTime: Long,
        var uploadUser: Int,
        var companyId: Any,
        var isFlag: Int
    )
}
