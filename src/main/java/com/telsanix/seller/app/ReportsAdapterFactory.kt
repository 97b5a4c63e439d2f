/*
 * Creates a ReportsAdapter in the form of a Koin definition, using its no-argument constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.reports.main.ReportsAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportsAdapterFactory : Function2<Scope, ParametersHolder, ReportsAdapter> {
    /**
     * Each call makes a new instance and ignores both arguments.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ReportsAdapter = ReportsAdapter()
}
