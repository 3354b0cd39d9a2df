/*
 * Shows a bottom-anchored dialog, 570 density-scaled units wide, that holds a one-page pager with
 * the link-mic member list and a title counting those members. It must be built through
 * newInstance, which sets the view model and stop callback into lateinit fields after
 * construction. Once the view exists, it observes the view model's mic user list and then attaches
 * the pager. The pager's page gets the same view model and callback, plus a way to close this
 * dialog.
 */
package com.zenvetia.applogic.pushlive

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvetia.applogic.databinding.DialogPushLiveUserManageBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.DisplayUtils

class PushLiveUserManageDialog: CustomSizeGravityDialog(
    width = (DisplayUtils.getDensity() * 570).toInt(),
    gravity = Gravity.BOTTOM
) {

    companion object {
        fun newInstance(
            linkViewModel: PushLiveLinkViewModel,
            stopLinkFunc: () -> Unit
        ): PushLiveUserManageDialog {
            return PushLiveUserManageDialog().apply {
                this.linkViewModel = linkViewModel
                this.stopLinkFunc = stopLinkFunc
            }
        }
    }

    private lateinit var binding: DialogPushLiveUserManageBinding

    private lateinit var linkViewModel : PushLiveLinkViewModel
    private lateinit var stopLinkFunc: () -> Unit

    private fun setupViewPager() {
        binding.viewPager.adapter = PushLiveUserManagePagerAdapter(childFragmentManager)
    }

    private fun observeMembers() {
        // The dialog's view lifecycle is the owner, so the observer goes away with the view.
        linkViewModel.micUserList.observe(viewLifecycleOwner) {
            updateTitle(it)
        }
    }

    private fun updateTitle(list: List<*>) {
        // An empty list shows the bare title, and a list of 3 shows 连线成员（3）.
        if (list.isEmpty()) {
            binding.linkTitleText.text = "连线成员"
        } else {
            binding.linkTitleText.text = "连线成员（${list.size}）"
        }
    }

    inner class PushLiveUserManagePagerAdapter(
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getItem(position: Int): Fragment {
            // The last argument lets the page close this dialog, and dismissing with state loss
            // allowed lets it run even after state is saved.
            return PushLiveLinkMicFragment.create(linkViewModel, stopLinkFunc) {
                dismissAllowingStateLoss()
            }
        }

        override fun getCount(): Int = 1

        override fun getPageTitle(position: Int): CharSequence = "连线成员"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogPushLiveUserManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the system recreated the fragment through the no-argument constructor, newInstance
        // never ran and these fields are unset, so the dialog closes instead of failing on access.
        if (!::linkViewModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        observeMembers()
        setupViewPager()
    }
}
