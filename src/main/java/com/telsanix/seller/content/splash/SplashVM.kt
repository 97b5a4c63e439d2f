/*
 * Decides whether the user counts as logged in from the stored session alone and publishes that
 * answer.
 */
package com.telsanix.seller.content.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.utils.SharedPreferencesManager

class SplashVM(
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onLoginSuccess = MutableLiveData<Boolean>()

    val onLoginSuccess: LiveData<Boolean>
        get() = _onLoginSuccess

    fun checkLogin() {
        val userSession = preferences.getSession()
        // Any stored session counts as logged in; the token is not checked with the server.
        _onLoginSuccess.postValue(userSession != null)
    }
}
