/*
 * Carries request parameters with defaults, so callers set only the fields they need.
 */
package com.yy.yfgl.presenter.bean

/**
 * Most fields default to empty strings; limit defaults to "50", osType to "android", and
 * inspectDesc, inspectReq and inspectBasis to null.
 */
data class RequestBody(
    var inspectTime: String?="",
    var page: String?="",
    var limit :String= "50",
    var dictCode: String?="",
    var osType: String?="android",
    var appVersion: String?="",
    var appType: String?="",
    var companyId: String?="",
    var checkTime: String? ="",
    var appointTime: String? ="",
    var industryType: String? ="",
    var inspectDesc: String?=null,
    var inspectReq: String? =  null,
    var inspectBasis: String? = null,
    var icId: String = "",
    var inspectResult: String = "",
    var fine: String = "",
    var opinion: String = "",
    var siteConditions: String = "",
    var type: String? = ""

)
