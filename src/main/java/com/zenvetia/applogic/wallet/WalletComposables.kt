/*
 * Exposes the ContentUI call as a stored composable lambda value.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.runtime.Composable

object WalletComposables {

    val walletComposable: @Composable () -> Unit = {

        ContentUI()

    }

}
