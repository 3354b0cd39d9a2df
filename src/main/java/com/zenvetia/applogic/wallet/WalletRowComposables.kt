/*
 * Holds small pieces of a wallet screen as composable lambda values rather than functions, so they
 * can be passed wherever content parameters are expected. backIcon takes no receiver. detailText
 * and rechargeRow take RowScope as their receiver, so they can only be invoked inside a Row.
 */
package com.zenvetia.applogic.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.DrawableRes2
import images.ImageRes

object WalletRowComposables {

    val backIcon: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = DrawableRes2.back_white),
            contentDescription = null,
            tint = Color.White
        )

    }

    val detailText: @Composable RowScope.() -> Unit = {
        Text(
            text = "收支明细",
            color = Color(0xFF2D344E),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * The inner Row keeps the text and the arrow vertically centred as one unit within the
     * caller's Row.
     */
    val rechargeRow: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "充值会员特权多多",
                color = Color(0xFFDE3C40),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
            // size is applied before padding, so the 4dp start padding sits inside the 13dp box
            // and leaves the arrow 9dp wide. Swapping the order would make the box larger instead.
            Image(
                painter = painterResource(id = ImageRes.wallet_arrow_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(13.dp)
                    .padding(start = 4.dp)
            )
        }
    }

}
