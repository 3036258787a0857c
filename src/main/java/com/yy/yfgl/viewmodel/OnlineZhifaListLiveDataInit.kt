/*
 * Lazy initializer that returns a fresh, empty MutableLiveData of OnLineZhifaList.DataList lists
 * for SafetyDataViewModel's onlineZhifaList.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.yy.yfgl.presenter.bean.OnLineZhifaList

internal object OnlineZhifaListLiveDataInit : () -> MutableLiveData<List<OnLineZhifaList.DataList>> {
    override fun invoke(): MutableLiveData<List<OnLineZhifaList.DataList>> {
        return MutableLiveData<List<OnLineZhifaList.DataList>>()
    }
}
