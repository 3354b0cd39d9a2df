/*
 * Builds the wallet screen in Compose. ContentUI takes MyWalletViewModel from the current
 * ViewModelStoreOwner, refreshes it on each ON_START and hands it, with the collected balance, to
 * WalletContentLambda. MyWalletContent stacks the balance header, the first-charge banner, a
 * three-column recharge grid, the buy button and the agreement line. One saveable selected index
 * is shared by the grid, which writes it, and the button, which reads the item at that index. The
 * button's click launches processRechargeCoroutine in a scope tied to MyWalletContent.
 */
package com.zenvetia.applogic.wallet

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.GridCells
import androidx.compose.foundation.lazy.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.zenvetia.applogic.player.entity.RechargeItemEntity
import com.zenvetia.applogic.ranking.FirstTopUpDialog
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.MoneyFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import coreres.R
import walletres.R as WalletR
import web.WebPageBuilder

@Composable
fun MyWalletContent(modifier: Modifier, viewModel: MyWalletViewModel) {
    // collectAsState with no initial value shows these are StateFlows, and each new value
    // recomposes this content.
    val rechargeItems = viewModel.getRechargeItemsFlow().collectAsState()
    val firstCharge = viewModel.getFirstChargeFlow().collectAsState()
    Column(
        modifier.background(
            Color.White,
            shape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )
            .padding(horizontal = 15.dp),
        Arrangement.Top, Alignment.CenterHorizontally
    ) {
        // The index survives configuration changes and saved-state restore; 0 selects the first
        // item.
        val selectedIndex = rememberSaveable {
            mutableStateOf(0)
        }
        // Jobs launched from the buy button are cancelled when this content leaves the
        // composition.
        val coroutineScope = rememberCoroutineScope()
        BalanceHeader()
        FirstChargeBanner(firstCharge.value)
        RechargeGrid(selectedIndex, rechargeItems.value)
        // getOrNull gives null when the list is null or the index is past its end, for example
        // index 5 after the list shrinks to 3 items; the button then gets null, and its click only
        // shows the error toast.
        RechargeBuyButton(rechargeItems.value?.getOrNull(selectedIndex.value), viewModel, coroutineScope)
        PaymentAgreementText()
    }
}

@Composable
fun BalanceHeader() {
    // Null when the context is not an Activity; the click then still records the statistic but
    // opens nothing.
    val activity = LocalContext.current as? Activity
    Row(
        Modifier.padding(top = 20.dp),
        Arrangement.Start, Alignment.CenterVertically
    ) {
        Spacer(
            Modifier
                .height(14.dp)
                .width(2.dp)
                .background(Color(0xFFDB3438)))
        Text(
            text = stringResource(R.string.station_money_unit) + "",
            Modifier
                .padding(start = 5.dp)
                .weight(1f),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The click records its statistic before it starts BuyVipActivity.
        TextButton(
            onClick = {
                StatisticsHelper.recordMulti("click_vip", "")
                activity?.startActivity(BuyVipActivity.createIntent(activity, -1, false, ""))
            },
            content = WalletRowComposables.rechargeRow
        )
    }
}

/**
 * The lifecycle owner defaults to the composition's own, and it is the key of the effect below.
 */
@Composable
fun ContentUI(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
    val activity = LocalContext.current as? Activity
    // Throws IllegalStateException with this message when the content is composed without a store
    // owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to that owner, so recompositions get the same view model instance.
    val viewModel = viewModel<MyWalletViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    // Keyed on lifecycleOwner: a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Runs on each return to the foreground. A newly added observer is brought up to
                // the current state, so this also runs once right away when the lifecycle has
                // already started.
                viewModel.refreshAll()
            }
        }
        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer on dispose stops the lifecycle from holding the view model after
        // this content is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // Handed on as a State, not as its value, so only the code that reads it recomposes when the
    // balance changes.
    val myWalletBalance = viewModel.getBalanceFlow().collectAsState()
    Scaffold {
        ConstraintLayout(modifier =
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()) {
            // WalletContentLambda returns a composable lambda, which is called at once inside the
            // ConstraintLayout scope.
            WalletContentLambda(
                this, {},
                viewModel = viewModel,
                activity = activity,
                myWalletBalance = myWalletBalance
            )()
        }
    }
}

@Composable
fun FirstChargeBanner(boolean: Boolean) {
    // Nothing is drawn when the flag is false.
    if (boolean) {
        // The dialog needs a BaseActivity for its supportFragmentManager; otherwise the click only
        // records the statistic.
        val activity = LocalContext.current as? BaseActivity
        Image(
            painter = painterResource(id = WalletR.drawable.mywallet_first_charge_icon),
            contentDescription = "firstCharge",
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    StatisticsHelper.recordMulti("click_shouchong_strip", "")
                    activity?.let {
                        FirstTopUpDialog.newInstance { }
                            .showDialogIfNotShowing(it.supportFragmentManager)
                    }
                },
            contentScale = ContentScale.FillWidth
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RechargeGrid(
    position: MutableState<Int>,
    info: List<RechargeItemEntity>?
) {
    // A null list draws no grid at all.
    info?.run {
        // Three fixed columns: seven items give rows of 3, 3 and 1.
        LazyVerticalGrid(
            cells = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
            items(count = info.size) { index ->
                // The selected entry is highlighted; any other entry becomes selected on click
                if (position.value == index) {
                    SelectableRechargeItem(info[index])
                } else {
                    RechargeItemCard(info[index]) {
                        // Writing the shared state recomposes this grid and the buy button, which
                        // reads the same index.
                        position.value = index
                    }
                }
            }
        }
    }
}

/**
 * The unselected look: a grey card with a grey price and a click handler, drawing the same two
 * rows as SelectableRechargeItem, so a change to one layout should be made to both.
 */
@Composable
fun RechargeItemCard(
    item: RechargeItemEntity,
    onClick: () -> Unit
) {
    Box(
        Modifier
            .height(80.dp)
            .background(color = Color(0xFFF7F7F7), shape = RoundedCornerShape(8.dp))
            .clickable { onClick() },
        Alignment.TopStart
    ) {
        Column(
            Modifier.padding(top = 15.dp),
            Arrangement.Top, Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.Center, Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.station_money_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(26.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = MoneyFormatter.format(item.giftAmount).toString(),
                    Modifier.padding(start = 5.dp),
                    color = Color(0XFF141414),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                Arrangement.Center, Alignment.Top
            ) {
                Text(
                    text = MoneyFormatter.format(item.salePrice) + "",
                    color = Color(0XFF7E7D82),
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * The selected look: the same two rows as RechargeItemCard plus a red border, a pink fill, a red
 * price and a tick, and no click handler, so tapping the selected card does nothing.
 */
@Composable
fun SelectableRechargeItem(item: RechargeItemEntity) {
    Box(
        Modifier
            .height(80.dp)
            .border(1.dp, Color(0xFFDB3438), RoundedCornerShape(8.dp))
            .background(color = Color(0xFFFFEFEF), shape = RoundedCornerShape(8.dp)),
        Alignment.TopStart
    ) {
        Column(
            Modifier.padding(top = 15.dp),
            Arrangement.Top, Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.Center, Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.station_money_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(26.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = MoneyFormatter.format(item.giftAmount).toString(),
                    Modifier.padding(start = 5.dp),
                    color = Color(0XFF141414),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                Arrangement.Center, Alignment.Top
            ) {
                Text(
                    text = MoneyFormatter.format(item.salePrice) + "",
                    color = Color(0XFFFF4C38),
                    fontSize = 13.sp
                )
            }
        }
        // Aligned to the top end of the Box, the tick overlays the card's corner above the column.
        Row(
            Modifier.align(Alignment.TopEnd),
            Arrangement.End, Alignment.Top
        ) {
            Image(
                painter = painterResource(WalletR.drawable.wallet_pay_select),
                contentDescription = "select",
                modifier = Modifier
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Composable
fun RechargeBuyButton(item: RechargeItemEntity?, viewModel: MyWalletViewModel, scope: CoroutineScope) {
    val activity = LocalContext.current as? BaseActivity
    // The statistic is recorded on every click, before any check.
    TextButton(
        onClick = {
            StatisticsHelper.recordMulti("click_chongzhi", "")
            if (item?.subBrandId != null && item.productSkuId != null && activity != null) {
                // The job runs in the scope from MyWalletContent, so leaving that content cancels
                // it.
                scope.launch {
                    processRechargeCoroutine(activity, viewModel, item)
                }
            } else {
                ToastUtils2.show("subBrandId或productSkuId 参数错误")
            }
        },
        modifier = Modifier
            .padding(top = 20.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0XFFEC404D),
                        Color(0XFFE71F24)
                    )
                ), shape = RoundedCornerShape(22.dp)
            )
            .width(315.dp)
            .height(44.dp),
        shape = RoundedCornerShape(22.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The label shows the sale price of the selected item.
        Text(
            "" + MoneyFormatter.format(item?.salePrice) + "",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun PaymentAgreementText() {
    // The URL annotation is pushed after the lead-in text and popped after the link, so it covers
    // only the bracketed title: ten characters of lead-in and eight of title give offsets 10 to
    // 18, and a tap at offset 3 finds no annotation.
    val text = buildAnnotatedString {
        append("充值代表已阅读并同意")
        pushStringAnnotation("URL", AppConfig.chargeProtocolUrl.toString())
        withStyle(SpanStyle(Color(0xFFDB3438))) {
            append("《用户充值协议》")
        }
        // This closes the URL annotation, since withStyle pops its own style.
        pop()
    }
    // The tap offset is checked against the URL annotation's range; a tap outside it, or an empty
    // URL, does nothing.
    ClickableText(
        text,
        Modifier.padding(top = 15.dp),
        style = TextStyle(Color(0XFF979EA7), 12.sp),
        onClick = { offset ->
            text.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { annotation ->
                if (annotation.item.isNotEmpty()) {
                    WebPageBuilder().url(annotation.item).title("用户充值协议").open()
                }
            }
        })
}
