/*
 * Creates an AvailableInvoicesAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.actions.invoices.AvailableInvoicesAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvailableInvoicesAdapterFactory : Function2<Scope, ParametersHolder, AvailableInvoicesAdapter> {
    /**
     * Each call builds a new instance and ignores the scope and the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AvailableInvoicesAdapter = AvailableInvoicesAdapter()
}
