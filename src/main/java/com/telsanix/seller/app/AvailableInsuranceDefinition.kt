/*
 * Koin factory that builds an AvailableInsuranceVM from three dependencies looked up in the given
 * scope.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.actions.insurance.AvailableInsuranceVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AvailableInsuranceDefinition: Function2<Scope, ParametersHolder, AvailableInsuranceVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvailableInsuranceVM {
        // Each get() infers its type from the constructor parameter; an unregistered type makes
        // Koin throw here.
        return AvailableInsuranceVM(scope.get(), scope.get(),scope.get())
    }
}
