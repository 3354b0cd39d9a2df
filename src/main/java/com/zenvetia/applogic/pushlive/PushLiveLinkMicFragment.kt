package com.zenvetia.applogic.pushlive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.applogic.databinding.FragmentPushLiveLinkmicBinding
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment

/**
 * Build this only through create(). The lateinit fields are assigned nowhere else, so any other
 * instance throws when setupRecyclerView reads them.
 */
class PushLiveLinkMicFragment : BaseFragment() {
    private lateinit var binding: FragmentPushLiveLinkmicBinding
    private lateinit var linkViewModel: PushLiveLinkViewModel
    private lateinit var stopLinkFunc: () -> Unit
    private lateinit var closeDialogFunc: () -> Unit

    companion object Factory {
        fun create(
            linkViewModel: PushLiveLinkViewModel,
            stopLinkFunc: () -> Unit,
            closeDialogFunc: () -> Unit
        ): PushLiveLinkMicFragment {
            val fragment = PushLiveLinkMicFragment()
            fragment.linkViewModel = linkViewModel
            fragment.stopLinkFunc = stopLinkFunc
            fragment.closeDialogFunc = closeDialogFunc
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPushLiveLinkmicBinding.inflateWithAttach(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::linkViewModel.isInitialized) return
        initData()
        setupRecyclerView()
    }

    private fun initData() {
    }

    private fun setupRecyclerView() {
        // The layout's root view is itself the RecyclerView.
        binding.root.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PushLiveLinkMicAdapter(requireContext(), linkViewModel, stopLinkFunc, closeDialogFunc)
        // The empty view is shown while linkList is empty or has no value yet.
        adapter.setEmptyViewEnabled(true)
        binding.root.adapter = adapter
    }

    override fun onDestroyView() {
        // Taking the adapter off the list removes its observers from the view model.
        binding.root.adapter = null
        super.onDestroyView()
    }
}
