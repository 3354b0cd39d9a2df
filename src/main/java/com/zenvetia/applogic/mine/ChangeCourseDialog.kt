/*
 * Shows a bottom sheet-style dialog that lists the user's course packages and lets them pick one.
 * The list comes from the activity-scoped MineViewModel, so the selection made here reaches any
 * other screen that shares that view model. Picking a package records a statistic, passes it to
 * vm.selectCoursePackage and dismisses the dialog. Window size and gravity are set in
 * onActivityCreated, and the item spacing is computed once in onCreate.
 */
package com.zenvetia.applogic.mine

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.applogic.databinding.ChangeCourseDialogBinding
import com.zenvetia.applogic.mine.adapter.ChangeCourseAdapter
import com.zenvetia.applogic.mine.bean.CoursePackageBean
import com.zenvetia.applogic.mine.bean.MyCourseBean
import com.zenvetia.applogic.mine.vm.MineViewModel
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.resources.StyleRes2
import java.util.ArrayList

class ChangeCourseDialog :DialogFragment(){
    /**
     * Scoped to the activity rather than this fragment, so coursePackages and the selection are
     * shared with the host.
     */
    val vm by lazy { ViewModelProvider(requireActivity()).get(MineViewModel::class.java) }
    private lateinit var binding: ChangeCourseDialogBinding
    private lateinit var adapter: ChangeCourseAdapter
    /**
     * Bottom spacing under each list item, in pixels, computed from 12dp in onCreate.
     */
    private  var itemBottomOffset =0

    companion object{
        fun newInstance(list: ArrayList<MyCourseBean>?) =
            ChangeCourseDialog().apply { arguments = Bundle().apply { putParcelableArrayList("bundleDataExt", list) } }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val window = dialog?.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // A fixed 472dp tall window at full width, pinned to the bottom of the screen.
        params?.height = DisplayUtils.helper.dpToPx(requireContext(), 472f).toInt()
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params

        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes2.CouponListDialogTheme)
        itemBottomOffset = DisplayUtils.helper.dpToPx(requireContext(), 12f).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeCourseDialogBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ChangeCourseAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnCourseSelectListener(object : ChangeCourseAdapter.OnCourseSelectListener{
            override fun onCourseSelected(curPackage: CoursePackageBean) {
                StatisticsHelper.recordAction("clck_myclass","myclass_page",curPackage.id.toString())
                vm.selectCoursePackage(curPackage)
                // Uses dismissAllowingStateLoss so the dialog still closes if the host state has
                // already been saved.
                this@ChangeCourseDialog.dismissAllowingStateLoss()
            }
        })
        // Reads the current value once rather than observing it, so changes made after the view is
        // created are not shown; a null or empty list leaves the adapter untouched.
        vm.coursePackages.value?.takeIf { it.isNullOrEmpty().not() }?.let {
            adapter.setCourses(it)
        }
        binding.recyclerView.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Applies to every item, including the last, so the list also ends with 12dp of
                // space.
                outRect.bottom = itemBottomOffset
            }
        })
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        // Allows state loss, matching the selection path, so closing works after
        // onSaveInstanceState.
        this.dismissAllowingStateLoss()
    }
}
