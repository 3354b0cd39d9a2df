/*
 * Shows a customer-service contact dialog. When the view is created it wires the close button and
 * gets an OrderViewModel scoped to this dialog. It then asks the view model for customer info, and
 * the callback fills in the picture, the label and the copy button from the loaded values. Until
 * that callback runs, the copy button has no listener, so tapping it does nothing.
 */
package com.zenvetia.mall.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.resources.LayoutIds
import app.resources.ViewIds
import clipboard.ClipboardUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.calligraphy.utils.CommonDialog
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.dailystudy.usercenter.order.OrderViewModel
import com.zenvetia.dailystudy.usercenter.order.entity.CustomerInfo

class CustomerInfoDialog(builder: CommonDialog.Builder): CommonDialog(builder) {

    lateinit var viewModel: OrderViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(ViewIds.iv_close)!!.setOnClickListener { v: View? -> onCloseClick(v) }
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        // The copy listener is attached only here, so it captures the loaded info and copies that
        // instance's wxChatId.
        viewModel.loadCustomerInfo { info: CustomerInfo ->
            view.findViewById<View>(ViewIds.tv_copy)!!.setOnClickListener {
                ClipboardUtils.copyToClipboard(
                    info.wxChatId
                )
                // The toast confirms the copy right after the clipboard call returns.
                ToastUtils2.showToast(context, "复制成功")
            }
            view.findViewById<SimpleDraweeView>(ViewIds.iv_pic)!!.setImageURI(info.wxChatCode)
            view.findViewById<TextView>(ViewIds.tv_wx)!!.text = "微信号：" + info.wxChatId
        }
    }

    private fun onCloseClick(v: View?) {
        super@CustomerInfoDialog.dismiss()
    }

    companion object {
        fun newInstance(): CustomerInfoDialog {
            val builder = CommonDialog.Builder()
            // The layout resource must contain iv_close, tv_copy, iv_pic and tv_wx, because
            // onViewCreated force-unwraps each lookup.
            builder.setLayoutRes(LayoutIds.dialog_order_service)
            return CustomerInfoDialog(builder)
        }
    }
}
