package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.wallets.WalletsVM
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments follow the WalletsVM constructor order: connection, API, then preferences manager.
 */
internal object WalletsVMFactory : Function2<Scope, ParametersHolder, WalletsVM> {
    /**
     * All three come from the same scope; get throws if any has no definition.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        parameters: ParametersHolder
    ): WalletsVM = WalletsVM(
        `$this$viewModel`.get<RetrofitConnection>(RetrofitConnection::class),
        `$this$viewModel`.get<RetrofitApi>(RetrofitApi::class),
        `$this$viewModel`.get<SharedPreferencesManager>(SharedPreferencesManager::class)
    )
}
