package com.telsanix.seller.repository.interceptors

import com.telsanix.seller.BuildConfig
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
        val currentVersion = BuildConfig.VERSION_NAME
        // A missing header passes; versions are compared part by part as numbers, so 1.10 and
        // 1.3.1 are above the app's 1.3, and a part that is not a number counts as 0.
        if (serverVersion != null && isNewer(serverVersion, currentVersion)) {
            response.close()
            throw VersionMismatchException()
        }
        return response
    }

    private fun isNewer(version: String, than: String): Boolean {
        val parts = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val others = than.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(parts.size, others.size)) {
            val part = parts.getOrElse(i) { 0 }
            val other = others.getOrElse(i) { 0 }
            if (part != other) return part > other
        }
        return false
    }
}
