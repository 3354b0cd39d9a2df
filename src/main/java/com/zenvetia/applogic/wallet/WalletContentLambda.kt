/*
 * Builds the wallet screen inside an existing ConstraintLayoutScope: a gradient header, a back
 * button, a title, a money-unit subtitle, a detail button, the balance text and a content area,
 * each placed by one of the constraint types in this package. Later constraints chain off earlier
 * references: the subtitle sits under the back button, the detail button and balance are keyed to
 * the subtitle, and the content sits under the balance. Clicks go to FinishActivityAction and
 * OpenWalletDetailAction with the held activity. Reading myWalletBalance during composition keeps
 * the balance text in step with that state, and a null value shows 0.
 */
package com.zenvetia.applogic.wallet

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.res2.StringIds

/**
 * scope must be the live ConstraintLayoutScope whose reset and helpersHashCode this class drives.
 * activity may be null, and then both click actions do nothing.
 */
class WalletContentLambda(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: MyWalletViewModel,
    private val activity: Activity?,
    private val myWalletBalance: State<Int?>,
) {

    /**
     * Must run inside composition on every pass of the layout: it resets the scope, emits all
     * children in order, then reports any change in helpers.
     */
    @Composable
    operator fun invoke() {
        // Read before reset, so it holds what the previous pass recorded and can be compared once
        // the content below has run.
        val helpersHashCode = scope.helpersHashCode
        // Clears what the scope recorded on the previous pass before the references and
        // constraints below are created again.
        scope.reset()
        with(scope) {
                // Seven references come from one call, and their order fixes their roles below:
                // ref is the back button, ref2 the title, ref3 the subtitle, ref4 the balance,
                // ref5 the detail button, ref6 the header and ref7 the content.
                val (ref, ref2, ref3, ref4, ref5, ref6, ref7) = scope.createRefs()
                //顶部渐变容器
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(195.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFF313B5C),
                                    Color(0xFF2A2E43)
                                )
                            )
                        )
                        .constrainAs(ref6, TopAlignConstraint)
                )
                //返回按钮
                IconButton(
                    onClick = FinishActivityAction(activity),
                    modifier = Modifier
                        .constrainAs(ref, BackButtonConstraint)
                        .size(24.dp),
                    content = WalletRowComposables.backIcon
                )

                //标题
                Text(
                    text = "我的钱包",
                    modifier = Modifier.constrainAs(ref2, TitleConstraint),
                    color = Color.White,
                    fontSize = 18.sp,
                )
                //副标题
                Text(
                    text = stringResource(StringIds.station_money_unit) + "（个）",
                    modifier = Modifier.constrainAs(ref3, remember(ref) { SubtitleConstraint(ref) }),
                    color = Color(0xB3FFFFFF),
                )
                //钱包详情按钮
                TextButton(
                    onClick = OpenWalletDetailAction(activity),
                    modifier = Modifier
                        .width(78.dp)
                        .height(26.dp)
                        .constrainAs(ref5, remember(ref3) { TrailingConstraint(ref3) }),
                    shape = RoundedCornerShape(
                        topStart = 13.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 13.dp
                    ),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = Color.White
                    ),
                    contentPadding = PaddingValues(),
                    content = WalletRowComposables.detailText
                )
                //钱包金额
                Text(
                    text = (myWalletBalance.value ?: 0).toString(),
                    modifier = Modifier.constrainAs(ref4, remember(ref3) { BalanceConstraint(ref3) }),
                    color = Color.White,
                    fontSize = 33.sp
                )

                //内容区域
                MyWalletContent(
                    modifier = Modifier.constrainAs(ref7, remember(ref4) { FillParentConstraint(ref4) }),
                    viewModel = viewModel
                )
        }
        // A different hash after the content means the helpers changed during this pass, so the
        // owner is told through onHelpersChanged. An equal hash signals nothing.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
