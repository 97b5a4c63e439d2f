/*
 * Koin factory for AvailablePacketsVM; the ParametersHolder is accepted to match Function2 but is
 * never read.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.operations.actions.packets.AvailablePacketsVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AvailablePacketsDefinition: Function2<Scope, ParametersHolder, AvailablePacketsVM> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvailablePacketsVM {
        // Resolution fails at creation time if any of the three types lacks a definition.
        return AvailablePacketsVM(scope.get(), scope.get(), scope.get())
    }
}
