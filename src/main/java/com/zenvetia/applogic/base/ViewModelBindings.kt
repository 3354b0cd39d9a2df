/*
 * Connects a BaseViewModel's toast, finish and loading LiveData to an Android host, using the host
 * as lifecycle owner, so that view-model events become UI actions. Each bindViewModel overload
 * passes the emitted value to a private helper overloaded by host type. The plain Fragment
 * overload does not observe loadingLiveData. The factory helpers pair the repository from
 * BaseApplication with the calling host.
 */
package com.zenvetia.applogic.base

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.utils.ToastUtils2

// ==================== 基础UI事件绑定 ====================
fun Fragment.bindViewModel(viewModel: BaseViewModel) {
    viewModel.toastMessage.observe(this) { message ->
        showToast(this, message)
    }

    // When finishLiveData emits true, the host activity finishes; false or null does nothing.
    viewModel.finishLiveData.observe(this) {
        finishIfTrue(this, it)
    }
}

fun BaseActivity.bindViewModel(viewModel: BaseViewModel) {
    viewModel.toastMessage.observe(this) { message ->
        showToast(this, message)
    }
    viewModel.finishLiveData.observe(this) {
        finishIfTrue(this, it)
    }
    // 处理通用 LoadState 的 Loading 开关
    viewModel.loadingLiveData.observe(this) {
        // Every loading value, including null, goes to updateLoading.
        updateLoading(this, it)
    }
}

fun BaseFragment.bindViewModel(viewModel: BaseViewModel) {
    viewModel.toastMessage.observe(this) { message ->
        showToast(this, message)
    }
    viewModel.finishLiveData.observe(this) {
        finishIfTrue(this, it)
    }
    // 处理通用 LoadState 的 Loading 开关
    viewModel.loadingLiveData.observe(this) {
        updateLoading(this, it)
    }
}

private fun showToast(activity: BaseActivity, s: String) {
    // Empty messages are dropped, so no blank toast is shown.
    if (TextUtils.isEmpty(s)) return
    ToastUtils2.show(activity, s)
}

private fun finishIfTrue(activity: BaseActivity, b: Boolean?) {
    if (b == true) {
        activity.finish()
    }
}

private fun updateLoading(activity: BaseActivity, b: Boolean?) {
    // Only true shows the indicator; false and null both dismiss it.
    if (b == true) {
        activity.showLoading()
    } else {
        activity.dismissLoading()
    }
}

private fun showToast(fragment: Fragment, s: String) {
    if (TextUtils.isEmpty(s)) return
    // requireContext throws if the fragment is detached when the message arrives.
    ToastUtils2.show(fragment.requireContext(), s)
}

private fun finishIfTrue(fragment: Fragment, b: Boolean?) {
    if (b == true) {
        // This finishes the hosting activity, because a fragment cannot finish itself;
        // requireActivity throws if the fragment is detached.
        fragment.requireActivity().finish()
    }
}

private fun showToast(fragment: BaseFragment, s: String) {
    if (TextUtils.isEmpty(s)) return
    ToastUtils2.show(fragment.requireContext(), s)
}

private fun finishIfTrue(fragment: BaseFragment, b: Boolean?) {
    if (b == true) {
        fragment.requireActivity().finish()
    }
}

private fun updateLoading(fragment: BaseFragment, b: Boolean?) {
    if (b == true) {
        fragment.showLoading()
    } else {
        fragment.dismissLoading()
    }
}

// ==================== ViewModel工厂创建工具 ====================
/**
 * 创建ViewModel工厂的便捷扩展方法
 */
fun AppCompatActivity.createViewModelFactory(): BaseViewModelFactory {
    // The repository is looked up on every call, not cached here.
    val repository = BaseApplication.get().getRepository()
    return BaseViewModelFactory(repository, this)
}

fun Fragment.createViewModelFactory(): BaseViewModelFactory {
    val repository = BaseApplication.get().getRepository()
    return BaseViewModelFactory(repository, this)
}
