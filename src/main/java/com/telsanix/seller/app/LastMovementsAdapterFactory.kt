/*
 * Creates a LastMovementsAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.options.LastMovementsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LastMovementsAdapterFactory : Function2<Scope, ParametersHolder, LastMovementsAdapter> {
    /**
     * Each call makes a new instance and ignores both arguments.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LastMovementsAdapter = LastMovementsAdapter()
}
