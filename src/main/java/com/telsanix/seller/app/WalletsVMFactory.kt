/*
 * Creates a WalletsVM for a Koin scope. Each of its three constructor arguments is looked up in
 * the scope by its declared type.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.wallets.WalletsVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WalletsVMFactory : Function2<Scope, ParametersHolder, WalletsVM> {
    /**
     * The parameters are ignored. If any argument has no binding, scope.get() throws.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): WalletsVM = WalletsVM(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
