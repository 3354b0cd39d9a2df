/*
 * Returns the view model store of whatever the producer yields. A result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.zenvetia.applogic.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider constructor(private val ownerProducer: Function0<*>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
