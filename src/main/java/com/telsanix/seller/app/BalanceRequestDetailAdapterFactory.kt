/*
 * Creates a BalanceRequestDetailAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.profile_options.content.balance.detail.BalanceRequestDetailAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BalanceRequestDetailAdapterFactory : Function2<Scope, ParametersHolder, BalanceRequestDetailAdapter> {
    /**
     * Each call returns a new adapter and ignores both the scope and the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BalanceRequestDetailAdapter = BalanceRequestDetailAdapter()
}
