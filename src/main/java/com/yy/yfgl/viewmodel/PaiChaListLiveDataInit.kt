/*
 * Lazy initializer that returns a fresh, empty MutableLiveData of PaiChaBean.Data lists for
 * SafetyDataViewModel's paiChaList.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.yy.yfgl.presenter.bean.PaiChaBean

internal object PaiChaListLiveDataInit : () -> MutableLiveData<List<PaiChaBean.Data>> {
    override fun invoke(): MutableLiveData<List<PaiChaBean.Data>> {
        return MutableLiveData<List<PaiChaBean.Data>>()
    }
}
