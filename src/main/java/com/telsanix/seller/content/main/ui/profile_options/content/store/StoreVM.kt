/*
 * Loads and edits the seller's store through the API and reports each outcome to the UI through
 * LiveData. Each public method reads the saved session for its bearer token, posts true to the
 * progress stream, then hands the call to rc.connection with a success callback and a failure
 * callback. Both callbacks post false to progress before anything else. A response whose success
 * flag is false sends its message to the error stream, as does the failure callback's string.
 * Successful edits also write the new store name or image back into the saved session.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.LoginUserData
import com.telsanix.seller.models.ServerResponse
import com.telsanix.seller.models.StoreDataModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class StoreVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    /**
     * Observers show a loading state on true and hide it on false; every request posts true before
     * it starts and false in both of its callbacks.
     */
    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean>
        get() = _onShowProgress

    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String>
        get() = _onErrorMessage

    private val _onGetStoreSuccess = MutableLiveData<StoreDataModel>()
    val onGetStoreSuccess: LiveData<StoreDataModel>
        get() = _onGetStoreSuccess

    private val _onUpdateStoreSuccess = MutableLiveData<String>()
    val onUpdateStoreSuccess: LiveData<String>
        get() = _onUpdateStoreSuccess

    private val _onUpdateStoreImageSuccess = MutableLiveData<String>()
    val onUpdateStoreImageSuccess: LiveData<String>
        get() = _onUpdateStoreImageSuccess

    fun getStore(){
        val session = preferences.getSession()

        // postValue, unlike setValue, can be called from any thread, so these updates work on
        // whichever thread rc.connection calls back on.
        _onShowProgress.postValue(true)
        rc.connection(api.getStore("Bearer ${session?.token}"),
            {
                _onShowProgress.postValue(false)
                // data is read only when success is true, where it is asserted to be present.
                if (it.success) _onGetStoreSuccess.postValue(it.data!!)
                else _onErrorMessage.postValue(it.message)
            },
            {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }

    fun updateStore(name: String, address: String, reference: String, latitude: String, longitude: String){
        val session = preferences.getSession()

        // The five fields go out as one map body; latitude and longitude stay as the strings the
        // caller passed.
        val requestBody = mapOf(
            "name" to name,
            "address" to address,
            "reference" to reference,
            "latitude" to latitude,
            "longitude" to longitude
        )

        _onShowProgress.postValue(true)
        rc.connection(api.editStore("Bearer ${session?.token}", requestBody),
            {
                _onShowProgress.postValue(false)
                if (it.success){

                    // The session is rebuilt from its stored fields with the new store name, so later
                    // reads of the session carry the edited name.
                    val updatedSession = LoginUserData(
                        session!!.id,
                        session.phone,
                        session.firstName,
                        session.lastName,
                        session.token,
                        name,
                        session.storeImage
                    )

                    // The old session is cleared before the rebuilt one is saved.
                    preferences.clearSession()
                    preferences.saveSession(updatedSession)

                    _onUpdateStoreSuccess.postValue(it.message)
                    // The returned store goes to the same stream getStore fills, so an observer of
                    // onGetStoreSuccess refreshes after an edit without a second request.
                    _onGetStoreSuccess.postValue(it.data!!)
                }
                else _onErrorMessage.postValue(it.message)
            },
            {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }

    fun updateStoreImage(storeImage: File){
        var session = preferences.getSession()

        _onShowProgress.postValue(true)

        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), storeImage)
        val body = MultipartBody.Part.createFormData("image", storeImage.name, requestFile)

        rc.connection(api.updateStoreImage("Bearer ${session?.token}", body),
            {
                _onShowProgress.postValue(false)
                if (it.success){
                    // Unlike updateStore, this changes the loaded session object in place and
                    // saves it without clearing first.
                    session?.storeImage = it.data
                    preferences.saveSession(session!!)
                    _onUpdateStoreImageSuccess.postValue(it.data!!)
                }
                else _onErrorMessage.postValue(it.message)
            },
            {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }
}
