package com.telsanix.seller.repository.interceptors

import com.telsanix.seller.repository.exceptions.VersionMismatchException
import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request has already completed when the version check runs, so a throw discards its
        // response.
        val response = chain.proceed(request)
        val serverVersion = response.header("App-Version")
        val currentVersion = "1.3"
        // A missing header passes; a non-numeric one throws NumberFormatException from toFloat.
        if (serverVersion != null && serverVersion.toFloat() > currentVersion.toFloat()) {
            throw VersionMismatchException()
        }
        return response
    }
}
