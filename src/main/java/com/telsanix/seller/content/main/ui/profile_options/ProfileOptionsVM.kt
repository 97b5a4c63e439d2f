/*
 * Passes the stored login session to the profile options screen as LiveData.
 */
package com.telsanix.seller.content.main.ui.profile_options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.LoginUserData
import com.telsanix.seller.utils.SharedPreferencesManager

class ProfileOptionsVM(
    private val preference: SharedPreferencesManager
) : ViewModel() {

    private val _onGetUserDataSuccess = MutableLiveData<LoginUserData>()
    val onGetUserDataSuccess: LiveData<LoginUserData> get() = _onGetUserDataSuccess

    fun getUserData() {
        val session = preference.session
        // With no session nothing is posted and observers keep their last value; postValue
        // delivers on the main thread later.
        session?.let { _onGetUserDataSuccess.postValue(it) }
    }

}
