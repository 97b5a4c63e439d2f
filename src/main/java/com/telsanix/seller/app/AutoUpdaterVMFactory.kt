package com.telsanix.seller.app

import com.telsanix.seller.autoupdater.AutoUpdaterVM
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Here the API comes before the connection, matching the AutoUpdaterVM constructor, not
 * WalletsVM's.
 */
internal object AutoUpdaterVMFactory : Function2<Scope, ParametersHolder, AutoUpdaterVM> {
    /**
     * All three dependencies come from the scope; get throws if any has no definition.
     */
    override fun invoke(
        `$this$factory`: Scope,
        parameters: ParametersHolder
    ): AutoUpdaterVM = AutoUpdaterVM(
        `$this$factory`.get<RetrofitApi>(RetrofitApi::class),
        `$this$factory`.get<RetrofitConnection>(RetrofitConnection::class),
        `$this$factory`.get<SharedPreferencesManager>(SharedPreferencesManager::class)
    )
}
