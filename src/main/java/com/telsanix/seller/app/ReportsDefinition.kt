package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.reports.main.ReportsVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory producing a ReportsVM whose three constructor arguments are all resolved from the
 * scope by type.
 */
object ReportsDefinition: Function2<Scope, ParametersHolder, ReportsVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportsVM {
        return ReportsVM(scope.get(), scope.get(), scope.get())
    }
}
