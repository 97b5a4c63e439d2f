/*
 * Holds app-wide settings: the build flag chooses between the remote host and a local-network
 * server for the API, image and file base URLs.
 */
package com.telsanix.seller.utils

import com.telsanix.seller.BuildConfig

class Constants {
    companion object {

        // Api end points

        var isRemote = BuildConfig.IS_REMOTE

        /**
         * These are computed once, when the companion is initialised, so changing isRemote later
         * leaves them as they are.
         */
        var BASE_URL: String =
            if (isRemote) "https://backend.example/api/" else "http://192.168.0.103:8000/api/"

        var BASE_URL_IMAGE: String =
            if (isRemote) "https://backend.example/storage/" else "http://192.168.0.103:8000/storage/"

        var BASE_URL_FILE: String =
            if (isRemote) "https://backend.example/" else "http://192.168.0.103:8000/"

        var APP_TYPE = "0"
    }
}
