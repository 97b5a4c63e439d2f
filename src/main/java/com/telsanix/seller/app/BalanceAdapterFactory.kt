/*
 * Creates a BalanceAdapter in the form of a Koin definition, using its no-argument constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BalanceAdapterFactory : Function2<Scope, ParametersHolder, BalanceAdapter> {
    /**
     * Each call makes a new instance and ignores both arguments.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BalanceAdapter = BalanceAdapter()
}
