/*
 * Creates an AvailableInsuranceAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.actions.insurance.AvailableInsuranceAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvailableInsuranceAdapterFactory : Function2<Scope, ParametersHolder, AvailableInsuranceAdapter> {
    /**
     * Each call returns a new adapter and ignores both the scope and the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AvailableInsuranceAdapter = AvailableInsuranceAdapter()
}
