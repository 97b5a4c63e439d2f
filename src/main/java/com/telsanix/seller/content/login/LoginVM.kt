/*
 * Runs the login request and reports the outcome through LiveData that LoginActivity observes.
 * login() turns progress on and sends both fields as a map. Either callback turns progress off
 * first, then posts a success flag or an error message. A successful response also stores its data
 * as the session.
 */
package com.telsanix.seller.content.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class LoginVM(
    private val api: RetrofitApi,
    private val rc: RetrofitConnection,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean>
        get() = _onShowProgress

    private val _onMessage = MutableLiveData<String>()
    val onMessage: LiveData<String>
        get() = _onMessage

    private val _onLoginSuccess = MutableLiveData<Boolean>()
    val onLoginSuccess: LiveData<Boolean>
        get() = _onLoginSuccess

    fun login(phone: String, password: String) {

        _onShowProgress.postValue(true)

        // Values are sent exactly as typed, untrimmed and unchecked.
        val data = mapOf(
            "mobile_phone" to phone,
            "password" to password,
        )

        rc.connection(api.login(data), { response ->
            _onShowProgress.postValue(false)
            if (response.success) {
                // The session is saved before success is posted, so the observer that opens
                // MainActivity runs only after this call returns.
                preferences.saveSession(response.data!!)
                _onLoginSuccess.postValue(true)
            } else {
                _onMessage.postValue(response.message)
            }
        }, { error ->
            _onShowProgress.postValue(false)
            // Network errors reach the user through the same message stream as server-reported
            // failures.
            _onMessage.postValue(error)
        })

    }
}
