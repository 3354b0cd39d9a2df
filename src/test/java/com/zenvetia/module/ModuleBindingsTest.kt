package com.zenvetia.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.zenvetia.applogic.R
import com.zenvetia.module.core.databinding.ActPhotoPreviewOriginBinding
import com.zenvetia.module.core.databinding.ActivityOnlyFortestBinding
import com.zenvetia.module.core.databinding.AdViewLayoutBinding
import com.zenvetia.module.core.databinding.CommonLoadingBinding
import com.zenvetia.module.core.databinding.CommonShareDialogBinding
import com.zenvetia.module.core.databinding.ItemFullImageBinding
import com.zenvetia.module.core.databinding.ItemPhotoPreviewBinding
import com.zenvetia.module.dailylogic.databinding.ActiityMyOrderBinding
import com.zenvetia.module.dailylogic.databinding.ActivityAddressEditBinding
import com.zenvetia.module.dailylogic.databinding.ActivityAddressListBinding
import com.zenvetia.module.dailylogic.databinding.ActivityCancelAccountBinding
import com.zenvetia.module.dailylogic.databinding.ActivityChangePhoneBinding
import com.zenvetia.module.dailylogic.databinding.ActivityCountryCodeBinding
import com.zenvetia.module.dailylogic.databinding.ActivityCouponBinding
import com.zenvetia.module.dailylogic.databinding.ActivityFeedbackBinding
import com.zenvetia.module.dailylogic.databinding.ActivityFindAccountBinding
import com.zenvetia.module.dailylogic.databinding.ActivityForgetPassWordBinding
import com.zenvetia.module.dailylogic.databinding.ActivityFreeLoginBinding
import com.zenvetia.module.dailylogic.databinding.ActivityModifyNickNameBinding
import com.zenvetia.module.dailylogic.databinding.ActivityMyCouponBinding
import com.zenvetia.module.dailylogic.databinding.ActivityMyOrderListBinding
import com.zenvetia.module.dailylogic.databinding.ActivityOrderStatusBinding
import com.zenvetia.module.dailylogic.databinding.ActivityPasswordLoginBinding
import com.zenvetia.module.dailylogic.databinding.ActivityPublicCoursePaySucessBinding
import com.zenvetia.module.dailylogic.databinding.ActivitySetPwdBinding
import com.zenvetia.module.dailylogic.databinding.ActivityShopOrderDetailBinding
import com.zenvetia.module.dailylogic.databinding.ActivityShoppingCartBinding
import com.zenvetia.module.dailylogic.databinding.ActivitySignatureBinding
import com.zenvetia.module.dailylogic.databinding.ActivitySubmitAppealBinding
import com.zenvetia.module.dailylogic.databinding.ActivityVerifyPhoneBinding
import com.zenvetia.module.dailylogic.databinding.ActivityWxPhoneBinding
import com.zenvetia.module.dailylogic.databinding.AdapterMallProductCouponBinding
import com.zenvetia.module.dailylogic.databinding.AddressListItemBinding
import com.zenvetia.module.dailylogic.databinding.CommentStarViewBinding
import com.zenvetia.module.dailylogic.databinding.CountryCodeItemBinding
import com.zenvetia.module.dailylogic.databinding.CourseDetailCommentItemTagBinding
import com.zenvetia.module.dailylogic.databinding.CourseDetailCommentTagBinding
import com.zenvetia.module.dailylogic.databinding.DialogCouponListBinding
import com.zenvetia.module.dailylogic.databinding.DialogFindAccountBinding
import com.zenvetia.module.dailylogic.databinding.DialogGoodSkuSelectBinding
import com.zenvetia.module.dailylogic.databinding.DialogOrderCouponsBinding
import com.zenvetia.module.dailylogic.databinding.DialogOrderScoreBinding
import com.zenvetia.module.dailylogic.databinding.DialogPrivacyAgreementBinding
import com.zenvetia.module.dailylogic.databinding.DialogVipCouponBinding
import com.zenvetia.module.dailylogic.databinding.FragmentGoodServiceInfoBinding
import com.zenvetia.module.dailylogic.databinding.FragmentMallCouponBinding
import com.zenvetia.module.dailylogic.databinding.FragmentMyOrderListBinding
import com.zenvetia.module.dailylogic.databinding.ItemBuyVipCouponBinding
import com.zenvetia.module.dailylogic.databinding.ItemCommonPageLoadmoreBinding
import com.zenvetia.module.dailylogic.databinding.ItemCouponBinding
import com.zenvetia.module.dailylogic.databinding.ItemGoodServiceInfoBinding
import com.zenvetia.module.dailylogic.databinding.ItemMallCouponBinding
import com.zenvetia.module.dailylogic.databinding.ItemSpeificationBinding
import com.zenvetia.module.dailylogic.databinding.ItemVipProdSelectBinding
import com.zenvetia.module.dailylogic.databinding.LayoutBuyVipCouponBinding
import com.zenvetia.module.dailylogic.databinding.LayoutDepositInfoBinding
import com.zenvetia.module.dailylogic.databinding.LayoutDepositToolbarBinding
import com.zenvetia.module.dailylogic.databinding.LayoutMallProductAttrBinding
import com.zenvetia.module.dailylogic.databinding.LayoutOrderDetailBottomBinding
import com.zenvetia.module.dailylogic.databinding.LayoutOrderDetailInfoBinding
import com.zenvetia.module.dailylogic.databinding.LayoutOrderDetailTitleBinding
import com.zenvetia.module.dailylogic.databinding.LoadingLoginLayoutBinding
import com.zenvetia.module.dailylogic.databinding.MallCouponFooterBinding
import com.zenvetia.module.dailylogic.databinding.PersonInfoItemBinding
import com.zenvetia.module.dailylogic.databinding.VerificationCodeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException

/**
 * The binding classes written for the core and dailylogic modules: each inflates its layout and
 * finds every view it holds there.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleBindingsTest {
    private val viewBindings: List<Class<out ViewBinding>> = listOf(
        ActPhotoPreviewOriginBinding::class.java,
        ActiityMyOrderBinding::class.java,
        ActivityAddressEditBinding::class.java,
        ActivityAddressListBinding::class.java,
        ActivityCancelAccountBinding::class.java,
        ActivityChangePhoneBinding::class.java,
        ActivityCountryCodeBinding::class.java,
        ActivityCouponBinding::class.java,
        ActivityFeedbackBinding::class.java,
        ActivityFindAccountBinding::class.java,
        ActivityForgetPassWordBinding::class.java,
        ActivityFreeLoginBinding::class.java,
        ActivityModifyNickNameBinding::class.java,
        ActivityMyCouponBinding::class.java,
        ActivityMyOrderListBinding::class.java,
        ActivityOnlyFortestBinding::class.java,
        ActivityOrderStatusBinding::class.java,
        ActivityPasswordLoginBinding::class.java,
        ActivityPublicCoursePaySucessBinding::class.java,
        ActivitySetPwdBinding::class.java,
        ActivityShopOrderDetailBinding::class.java,
        ActivityShoppingCartBinding::class.java,
        ActivitySignatureBinding::class.java,
        ActivitySubmitAppealBinding::class.java,
        ActivityVerifyPhoneBinding::class.java,
        ActivityWxPhoneBinding::class.java,
        AdViewLayoutBinding::class.java,
        AdapterMallProductCouponBinding::class.java,
        AddressListItemBinding::class.java,
        CommentStarViewBinding::class.java,
        CommonLoadingBinding::class.java,
        CommonShareDialogBinding::class.java,
        CountryCodeItemBinding::class.java,
        CourseDetailCommentItemTagBinding::class.java,
        CourseDetailCommentTagBinding::class.java,
        DialogCouponListBinding::class.java,
        DialogFindAccountBinding::class.java,
        DialogGoodSkuSelectBinding::class.java,
        DialogOrderCouponsBinding::class.java,
        DialogOrderScoreBinding::class.java,
        DialogPrivacyAgreementBinding::class.java,
        DialogVipCouponBinding::class.java,
        FragmentGoodServiceInfoBinding::class.java,
        FragmentMallCouponBinding::class.java,
        FragmentMyOrderListBinding::class.java,
        ItemBuyVipCouponBinding::class.java,
        ItemCommonPageLoadmoreBinding::class.java,
        ItemCouponBinding::class.java,
        ItemFullImageBinding::class.java,
        ItemGoodServiceInfoBinding::class.java,
        ItemMallCouponBinding::class.java,
        ItemPhotoPreviewBinding::class.java,
        ItemSpeificationBinding::class.java,
        ItemVipProdSelectBinding::class.java,
        LayoutBuyVipCouponBinding::class.java,
        LayoutDepositInfoBinding::class.java,
        LayoutDepositToolbarBinding::class.java,
        LayoutMallProductAttrBinding::class.java,
        LayoutOrderDetailBottomBinding::class.java,
        LayoutOrderDetailInfoBinding::class.java,
        LayoutOrderDetailTitleBinding::class.java,
        LoadingLoginLayoutBinding::class.java,
        MallCouponFooterBinding::class.java,
        PersonInfoItemBinding::class.java,
        VerificationCodeBinding::class.java
    )

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val failures = mutableListOf<String>()
        for (cls in viewBindings) {
            val binding = try {
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false) as ViewBinding
            } catch (e: InvocationTargetException) {
                failures += "${cls.simpleName}: ${e.targetException}"
                continue
            }
            for (field in cls.fields) {
                val view = when (val value = field.get(binding)) {
                    is ViewBinding -> value.root
                    else -> value as View?
                }
                if (view == null || !isInside(view, binding.root)) {
                    failures += "${cls.simpleName}.${field.name} is not a view of its layout"
                }
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    private fun isInside(view: View, root: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v === root) return true
            v = v.parent as? View
        }
        return false
    }
}
