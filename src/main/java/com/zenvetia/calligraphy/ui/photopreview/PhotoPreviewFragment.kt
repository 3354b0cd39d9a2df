/*
 * Fragment that shows one image full-size with Glide, taking an ImageBean from its arguments under
 * the key "bundleData". The image is loaded once the view exists, and only when the bean has a
 * non-empty path.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.module.core.databinding.ItemPhotoPreviewBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import app.res2.LayoutIds

class PhotoPreviewFragment: Fragment(LayoutIds.item_photo_preview) {

    val mViewBinding: ItemPhotoPreviewBinding by FragmentViewBinding(ItemPhotoPreviewBinding::class.java, this)
    /**
     * The lazy delegate reads the arguments only on first use, which here happens in
     * onViewCreated, after the arguments have been set.
     */
    private val beanLazy = lazy {
        arguments?.getParcelable<ImageBean>("bundleData")
    }
    private val bean get() =  beanLazy.value

    private fun initView() {
        // The labeled run lets each early return skip only the image load and leave the rest of
        // the method.
        run handler@ {
            bean ?: return@handler
            val path = bean?.getValidPath()
            // With an empty or null path, Glide is never called and the ImageView keeps whatever
            // the layout gave it.
            if (path.isNullOrEmpty()) {
                return@handler
            }
            Glide.with(this).load(bean?.getValidPath()).into(mViewBinding.ivPhoto)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
