/*
 * Creates a RetrofitConnection from the Android context held in the Koin scope.
 */
package com.telsanix.seller.app

import com.telsanix.seller.repository.RetrofitConnection
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetrofitConnectionFactory : Function2<Scope, ParametersHolder, RetrofitConnection> {
    /**
     * androidContext() needs Koin to have been started with an Android context. The parameters are
     * ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RetrofitConnection = RetrofitConnection(scope.androidContext())
}
