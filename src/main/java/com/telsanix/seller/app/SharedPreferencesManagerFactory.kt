/*
 * Creates a SharedPreferencesManager from the Android context held in the Koin scope.
 */
package com.telsanix.seller.app

import com.telsanix.seller.utils.SharedPreferencesManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesManagerFactory : Function2<Scope, ParametersHolder, SharedPreferencesManager> {
    /**
     * androidContext() needs Koin to have been started with an Android context. The passed
     * parameters are not used.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SharedPreferencesManager = SharedPreferencesManager(scope.androidContext())
}
