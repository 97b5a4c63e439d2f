package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.actions.main.OperationActionVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an OperationActionVM for Koin by pulling its three constructor dependencies from the
 * scope, ignoring parameters.
 */
object OperationActionDefinition: Function2<Scope, ParametersHolder, OperationActionVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OperationActionVM {
        // Argument types come from the constructor signature, not from the order of definitions in
        // modules.
        return OperationActionVM(scope.get(), scope.get(), scope.get())
    }
}
