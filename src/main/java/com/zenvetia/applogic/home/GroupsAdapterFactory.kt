/*
 * Supplies a fresh StationInfoGroupsAdapter on each call wherever a no-argument factory function
 * is expected.
 */
package com.zenvetia.applogic.home

object GroupsAdapterFactory : () -> StationInfoGroupsAdapter {
    override fun invoke() = StationInfoGroupsAdapter()
}
