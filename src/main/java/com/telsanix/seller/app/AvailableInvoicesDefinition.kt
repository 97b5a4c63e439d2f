/*
 * Koin factory creating an AvailableInvoicesVM purely from scope definitions, so call-site
 * parameters have no effect.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.actions.invoices.AvailableInvoicesVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AvailableInvoicesDefinition: Function2<Scope, ParametersHolder, AvailableInvoicesVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvailableInvoicesVM {
        // The three arguments are resolved by type, in constructor order.
        return AvailableInvoicesVM(scope.get(), scope.get(),scope.get())
    }
}
