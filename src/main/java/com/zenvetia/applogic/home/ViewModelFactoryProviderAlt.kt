/*
 * Returns a ViewModelProvider factory. If the object from ownerProducer offers a default factory,
 * that one is used, and otherwise the fragment's default factory is used. Each call runs the
 * producer afresh.
 */
package com.zenvetia.applogic.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProviderAlt constructor(
    private val ownerProducer: Function0<*>,
    val fragment: Fragment
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
