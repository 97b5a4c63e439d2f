/*
 * Creates a TransactionDetailAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransactionDetailAdapterFactory : Function2<Scope, ParametersHolder, TransactionDetailAdapter> {
    /**
     * Each call builds a new instance and ignores the scope and the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): TransactionDetailAdapter = TransactionDetailAdapter()
}
