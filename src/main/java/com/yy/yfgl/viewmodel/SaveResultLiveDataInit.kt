/*
 * Lazy initializer that returns a fresh, empty MutableLiveData holding one ResponseResultBean for
 * SafetyDataViewModel's saveResult.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.yy.yfgl.presenter.bean.ResponseResultBean

internal object SaveResultLiveDataInit : () -> MutableLiveData<ResponseResultBean> {
    override fun invoke(): MutableLiveData<ResponseResultBean> {
        return MutableLiveData<ResponseResultBean>()
    }
}
