/*
 * Loads ad image paths for MainActivity's carousel and handles dismissal of the ads. getAds()
 * calls the ads endpoint with the stored session token only when isDateGreaterThanSavedDate()
 * returns true. Every other outcome posts an empty list, which the activity reads as a signal to
 * hide the panel. These outcomes are a false date check, a failed response and a request error.
 * closeAdsModal() calls saveDate() only when the box was ticked.
 */
package com.telsanix.seller.content.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.SharedPreferencesManager
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class MainVM(
    private val api: RetrofitApi,
    private val rc: RetrofitConnection,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onGetAds = MutableLiveData<List<CarouselItem>>()
    val onGetAds: LiveData<List<CarouselItem>>
        get() = _onGetAds

    fun getAds() {

        val session = preferences.getSession()

        if (preferences.isDateGreaterThanSavedDate()) {
            rc.connection(api.getAds("Bearer ${session?.token}"), { response ->
                if (response.success) {
                    val images = arrayListOf<CarouselItem>()
                    // Each path is appended to BASE_URL_FILE, so "a.jpg" becomes BASE_URL_FILE +
                    // "a.jpg". Null data leaves the list empty.
                    response.data?.map { path ->
                        images.add(
                            CarouselItem(
                                imageUrl = Constants.BASE_URL_FILE + path
                            )
                        )
                    }
                    _onGetAds.postValue(images)
                } else {
                    val images = arrayListOf<CarouselItem>()
                    _onGetAds.postValue(images)
                }
            }, { _ ->
                val images = arrayListOf<CarouselItem>()
                _onGetAds.postValue(images)
            })
        } else {
            val images = arrayListOf<CarouselItem>()
            _onGetAds.postValue(images)
        }
    }

    fun closeAdsModal(isChecked: Boolean) {
        if (isChecked) {
            // The saved date is what isDateGreaterThanSavedDate() checks against on the next
            // getAds() call.
            preferences.saveDate()
        }
    }
}
