package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that wires an OperationsOptionsVM from three scope-resolved dependencies; runtime
 * parameters are not used.
 */
object OperationsOptionsDefinition: Function2<Scope, ParametersHolder, OperationsOptionsVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OperationsOptionsVM {
        // A missing definition for any of these types causes Koin to throw.
        return OperationsOptionsVM(scope.get(), scope.get(), scope.get())
    }
}
