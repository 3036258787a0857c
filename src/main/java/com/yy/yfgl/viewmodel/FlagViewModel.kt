/*
 * Holds one Boolean LiveData, created on the first getFlagLiveData call and reused after that.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {
    private val flagLiveDataLazy:Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData() }

    fun getFlagLiveData():MutableLiveData<Boolean>{
        return flagLiveDataLazy.value
    }
}
