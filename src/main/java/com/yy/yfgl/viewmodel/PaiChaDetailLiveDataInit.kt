/*
 * Lazy initializer that returns a fresh, empty MutableLiveData of PaiChaDetailBean.Data lists for
 * SafetyDataViewModel's paiChaDetail.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.yy.yfgl.presenter.bean.table.PaiChaDetailBean

internal object PaiChaDetailLiveDataInit :
    () -> MutableLiveData<List<PaiChaDetailBean.Data>> {
    override fun invoke(): MutableLiveData<List<PaiChaDetailBean.Data>> {
        return MutableLiveData<List<PaiChaDetailBean.Data>>()
    }
}
