/*
 * Creates a WalletsAdapter in the form of a Koin definition, using its no-argument constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.wallets.WalletsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WalletsAdapterFactory : Function2<Scope, ParametersHolder, WalletsAdapter> {
    /**
     * Each call makes a new instance and ignores both arguments.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WalletsAdapter = WalletsAdapter()
}
