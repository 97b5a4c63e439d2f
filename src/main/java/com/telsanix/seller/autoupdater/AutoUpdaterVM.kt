/*
 * Loads app version details and downloads an update file through the injected Retrofit API, and
 * reports every outcome through LiveData for a screen to observe. Each request posts true to
 * onShowProgress before it starts and false in both its success and error callbacks, so observers
 * can show a spinner around the call. Error text and unsuccessful responses go to onMessage, while
 * results go to onGetAppVersion or onDownloadFile. Values are set with postValue, so the callbacks
 * may run off the main thread.
 */
package com.telsanix.seller.autoupdater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.AppVersionModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager
import okhttp3.ResponseBody

class AutoUpdaterVM(
    private val api: RetrofitApi,
    private val rc: RetrofitConnection,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onMessage = MutableLiveData<String?>()
    val onMessage: LiveData<String?>
        get() = _onMessage

    private val _onShowProgress = MutableLiveData<Boolean?>()
    val onShowProgress: LiveData<Boolean?>
        get() = _onShowProgress

    private val _onGetAppVersion = MutableLiveData<AppVersionModel>()
    val onGetAppVersion: LiveData<AppVersionModel>
        get() = _onGetAppVersion

    private val _onChangeProgress by lazy { MutableLiveData(0f) }
    val onChangeProgress: LiveData<Float>
        get() = _onChangeProgress

    private val _onDownloadFile = MutableLiveData<ResponseBody>()
    val onDownloadFile: LiveData<ResponseBody>
        get() = _onDownloadFile


    /**
     * Reads the saved session on every call, so the token sent is whatever is stored at that
     * moment, and sends the type as the only request parameter.
     */
    fun getAppVersion(type: String) {
        val session = preferences.getSession()

        val data = mapOf(
            "type" to type
        )

        _onShowProgress.postValue(true)


        rc.connection(
            method = api.getAppUpdates("Bearer ${session?.token}", data),

            success = { responseData ->
                _onShowProgress.postValue(false)
                if (responseData.success) {
                    // Reached only when the response reports success, and the payload is asserted
                    // non-null here.
                    _onGetAppVersion.postValue(responseData.data!!)
                } else {
                    // An unsuccessful response carries the server's message, which goes out on the
                    // same channel as connection errors.
                    _onMessage.postValue(responseData.message)
                }
            },

            error = { message ->
                _onShowProgress.postValue(false)
                _onMessage.postValue(message)
            }
        )
    }

    /**
     * Observers receive the raw OkHttp body and must read it themselves.
     */
    fun downloadApk(id: String){
        _onShowProgress.postValue(true)
            rc.connection(
                method = api.downloadFile(id),
                success = { responseData ->
                    _onShowProgress.postValue(false)

                    _onDownloadFile.postValue(responseData)

                },

                error = { message ->
                    _onShowProgress.postValue(false)
                    _onMessage.postValue(message)
                }
            )
    }
}
