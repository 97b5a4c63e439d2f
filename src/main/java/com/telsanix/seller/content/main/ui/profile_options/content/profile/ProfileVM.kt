/*
 * Drives the seller profile screen: it loads and edits the profile and runs a password change in
 * three steps, which are sending a code, validating it and setting the new password. Each request
 * reads the stored session and sends its token as a bearer header through rc.connection. Results
 * reach the UI only through LiveData fields. Progress is posted true before a request and false in
 * whichever callback runs. Server rejections and connection failures both end in onErrorMessage.
 * The three password calls are separate, so running them in order is up to the UI.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.LoginUserData
import com.telsanix.seller.models.ServerResponse
import com.telsanix.seller.models.UserDataModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

/**
 * Each LiveData property is a read-only view of a private MutableLiveData, so only this class can
 * post values.
 */
class ProfileVM constructor(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onGetProfileSuccess = MutableLiveData<UserDataModel>()
    val onGetProfileSuccess: LiveData<UserDataModel> get() = _onGetProfileSuccess

    private val _onUpdateProfileSuccess = MutableLiveData<String>()
    val onUpdateProfileSuccess: LiveData<String> get() = _onUpdateProfileSuccess

    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean> get() = _onShowProgress

    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String> get() = _onErrorMessage

    private val _onSendCodeSuccess = MutableLiveData<String>()
    val onSendCodeSuccess: LiveData<String> get() = _onSendCodeSuccess

    private val _onValidateCode = MutableLiveData<Boolean>()
    val onValidateCode: LiveData<Boolean> get() = _onValidateCode

    private val _onChangePasswordSuccess = MutableLiveData<String>()
    val onChangePasswordSuccess: LiveData<String> get() = _onChangePasswordSuccess

    fun getProfile() {
        // If there is no saved session, the string template produces the header "Bearer null"
        // instead of failing here.
        val session: LoginUserData? = preferences.session

        // postValue can be called from any thread, but quick successive posts to one field may
        // merge so that only the last value is delivered.
        _onShowProgress.postValue(true)
        rc.connection(api.getProfile("Bearer ${session?.token}"), {
            _onShowProgress.postValue(false)
            if (it.success) {
                _onGetProfileSuccess.postValue(it.data!!)
            } else {
                _onErrorMessage.postValue(it.message)
            }
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })
    }

    fun updateProfile(firstName: String, lastName: String, email: String, idCard: String) {
        val session: LoginUserData? = preferences.session

        _onShowProgress.postValue(true)
        // Sent as form fields under these server-side keys.
        val data: Map<String, String> = mapOf(
            Pair("first_name", firstName),
            Pair("last_name", lastName),
            Pair("email", email),
            Pair("id_card", idCard)
        )

        rc.connection(api.editProfile("Bearer ${session?.token}", data), {
            _onShowProgress.postValue(false)
            if (it.success) {
                // Keep the stored session in sync with the updated names
                val newSession = LoginUserData(
                    session!!.id,
                    session.phone,
                    firstName,
                    lastName,
                    session.token,
                    session.storeName,
                    session.storeImage
                )

                // Clearing and then saving replaces the stored session, so later calls that read
                // preferences.session see the new names.
                preferences.clearSession()
                preferences.saveSession(newSession)

                _onUpdateProfileSuccess.postValue(it.message)
                // The profile returned by the server is also posted to onGetProfileSuccess, so
                // views showing getProfile results refresh without another request.
                _onGetProfileSuccess.postValue(it.data!!)
            } else {
                _onErrorMessage.postValue(it.message)
            }
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })
    }

    fun sendChangePasswordCode() {
        val session: LoginUserData? = preferences.session

        _onShowProgress.postValue(true)
        rc.connection(api.sendChangePasswordCode("Bearer ${session?.token}"), {
            _onShowProgress.postValue(false)
            if (it.success) {
                // The empty string carries no data; observers only react to the event.
                _onSendCodeSuccess.postValue("")
            } else {
                _onErrorMessage.postValue(it.message)
            }
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })
    }

    fun validateChangePasswordCode(code: String) {
        // An empty code is rejected locally, so no request is sent and no progress is shown.
        if (code.isEmpty()) {
            _onErrorMessage.postValue("Ingrese un codigo valido")
            return
        }

        val session: LoginUserData? = preferences.session

        _onShowProgress.postValue(true)

        val data: Map<String, String> = mapOf(
            Pair("code", code)
        )

        rc.connection(api.validateChangePasswordCode("Bearer ${session?.token}", data), {
            _onShowProgress.postValue(false)
            // A rejected code is reported as false on onValidateCode rather than through
            // onErrorMessage, and the server message is dropped.
            _onValidateCode.postValue(it.success)
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })
    }

    fun changePassword(password: String, repeatPassword: String) {
        // Checks run in order: empty, then mismatch, then length, and only the first failure is
        // posted. For example, "abc" and "abd" give the mismatch message, while "abcdefg" twice
        // gives the 8-character message.
        if (password.isEmpty() || repeatPassword.isEmpty()) {
            _onErrorMessage.postValue("Ingrese una contrasen\u0303a valida")
            return
        }

        if (password != repeatPassword) {
            _onErrorMessage.postValue("Las contrasen\u0303as no coinciden")
            return
        }

        if (password.length < 8 || repeatPassword.length < 8) {
            _onErrorMessage.postValue("La contrasen\u0303a debe ser de al menos 8 caracteres")
            return
        }

        val session: LoginUserData? = preferences.session

        _onShowProgress.postValue(true)

        // Only the first password is sent, because the checks above have already matched it
        // against repeatPassword.
        val data: Map<String, String> = mapOf(
            Pair("password", password)
        )

        rc.connection(api.changePassword("Bearer ${session?.token}", data), {
            _onShowProgress.postValue(false)
            if (it.success) {
                _onChangePasswordSuccess.postValue(it.message)
            } else {
                _onErrorMessage.postValue(it.message)
            }
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })
    }
}
