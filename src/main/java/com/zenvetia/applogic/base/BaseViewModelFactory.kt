/*
 * Builds the listed feature view models. Each one gets the single BaseRepository passed to the
 * factory, except DistributionSearchInputViewModel, which takes no arguments. The key and
 * SavedStateHandle that AbstractSavedStateViewModelFactory passes to create are ignored, so these
 * models get no saved state through this factory. Any class that has no branch is rejected with an
 * exception.
 */
package com.zenvetia.applogic.base

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.zenvetia.applogic.distribution.DistributionDetailViewModel
import com.zenvetia.applogic.distribution.DistributionMarketViewModel
import com.zenvetia.applogic.distribution.DistributionSearchInputViewModel
import com.zenvetia.applogic.distribution.DistributionSearchResultViewModel
import com.zenvetia.applogic.distribution.MyDistributionViewModel
import com.zenvetia.applogic.home.HomeDiscoveryViewModel
import com.zenvetia.applogic.pushlive.PushLiveGoodViewModel
import com.zenvetia.applogic.pushlive.PushLiveLinkViewModel
import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel

class BaseViewModelFactory(
    private val repo: BaseRepository,
    owner: SavedStateRegistryOwner,
    bundle: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    /**
     * The unchecked cast holds only because each branch builds the class it tested for, so a new
     * branch must keep that pairing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Branches are checked in order. isAssignableFrom also matches when modelClass is a
        // supertype of the listed class, so asking for ViewModel itself would reach the first
        // branch.
        return when {
            modelClass.isAssignableFrom(TeacherPushLiveViewModel::class.java) -> {
                TeacherPushLiveViewModel(repo)
            }
            modelClass.isAssignableFrom(PushLiveGoodViewModel::class.java) -> {
                PushLiveGoodViewModel(repo)
            }
            modelClass.isAssignableFrom(PushLiveSettingViewModel::class.java) -> {
                PushLiveSettingViewModel(repo)
            }
            modelClass.isAssignableFrom(HomeDiscoveryViewModel::class.java) -> {
                HomeDiscoveryViewModel(repo)
            }
            modelClass.isAssignableFrom(PushLiveLinkViewModel::class.java) -> {
                PushLiveLinkViewModel(repo)
            }
            modelClass.isAssignableFrom(MyDistributionViewModel::class.java) -> {
                MyDistributionViewModel(repo)
            }
            modelClass.isAssignableFrom(DistributionMarketViewModel::class.java) -> {
                DistributionMarketViewModel(repo)
            }
            modelClass.isAssignableFrom(DistributionSearchResultViewModel::class.java) -> {
                DistributionSearchResultViewModel(repo)
            }
            modelClass.isAssignableFrom(DistributionSearchInputViewModel::class.java) -> {
                DistributionSearchInputViewModel()
            }
            modelClass.isAssignableFrom(DistributionDetailViewModel::class.java) -> {
                DistributionDetailViewModel(repo)
            }
            else -> {
                // An unlisted class fails here instead of returning null, so every new view model
                // needs a branch above.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
    }
}
