/*
 * Creates a RetrofitClient in the form of a Koin definition, using its no-argument constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.repository.RetrofitClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetrofitClientFactory : Function2<Scope, ParametersHolder, RetrofitClient> {
    /**
     * Each call makes a new client and ignores both arguments.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RetrofitClient = RetrofitClient()
}
