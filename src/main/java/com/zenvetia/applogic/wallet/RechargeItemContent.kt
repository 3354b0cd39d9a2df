/*
 * Renders one row of a lazy recharge list: the row whose index equals the shared selected position
 * shows SelectableRechargeItem, and every other row shows RechargeItemCard.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zenvetia.applogic.player.entity.RechargeItemEntity

class RechargeItemContent(
    private val items: List<RechargeItemEntity>,
    private val position: MutableState<Int>
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items.
        val entity = items[index]
        if (index == position.value) {
            SelectableRechargeItem(entity)
        } else {
            // Clicking an unselected item makes it the selected position
            val onClick = remember(position, index) {
                SetPositionAction(position, index)
            }
            RechargeItemCard(entity, onClick)
        }
    }
}
