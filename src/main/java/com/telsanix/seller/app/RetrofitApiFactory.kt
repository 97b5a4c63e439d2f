/*
 * Provides the RetrofitApi by passing the Android context held in the Koin scope to
 * RetrofitClient.createService.
 */
package com.telsanix.seller.app

import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetrofitApiFactory : Function2<Scope, ParametersHolder, RetrofitApi> {
    /**
     * androidContext() needs Koin to have been started with an Android context. The parameters are
     * not used.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RetrofitApi = RetrofitClient.createService(scope.androidContext())
}
