/*
 * Creates a HistorialCreditAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.profile_options.content.historial_credit.HistorialCreditAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistorialCreditAdapterFactory : Function2<Scope, ParametersHolder, HistorialCreditAdapter> {
    /**
     * Each call builds a new instance and ignores the scope and the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HistorialCreditAdapter = HistorialCreditAdapter()
}
