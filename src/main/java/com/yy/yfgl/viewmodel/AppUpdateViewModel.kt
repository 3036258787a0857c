package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yy.yfgl.data.net.model.yfgl.AppVersionInfo
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.presenter.bean.RequestBody

class AppUpdateViewModel:BaseViewModel() {
    private val updateLiveData:Lazy<MutableLiveData<AppVersionInfo>> = lazy { MutableLiveData() }

    private fun setUpdate(versionInfo: AppVersionInfo?){
        // A null result is dropped, so observers keep the last version info and are not notified.
        versionInfo?.run {
            getUpdateLiveData().value = this
        }
    }

    fun getUpdateLiveData():MutableLiveData<AppVersionInfo>{
        return updateLiveData.value
    }

    fun checkForUpdate(){
        sendHttpWithMethod(ApiServices.checkUpdate(),
                                    AppVersionInfo::class.java,
                                    ::setUpdate,
                                    method = "POST",
                                    body = RequestBody(versionCode = "3.7.0512",packageName = "com.yy.yfgl"))
    }
}
