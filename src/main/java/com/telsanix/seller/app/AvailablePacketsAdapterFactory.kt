/*
 * Creates an AvailablePacketsAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.actions.packets.AvailablePacketsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvailablePacketsAdapterFactory : Function2<Scope, ParametersHolder, AvailablePacketsAdapter> {
    /**
     * Each call builds a new instance and ignores the scope and the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AvailablePacketsAdapter = AvailablePacketsAdapter()
}
