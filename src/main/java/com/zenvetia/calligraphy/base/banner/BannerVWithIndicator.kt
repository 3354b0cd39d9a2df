/*
 * Extends BannerV so that an indicator can follow the adapter's page count. setAdapter installs a
 * DataSetObserver on the new adapter and removes the one from the previous adapter. It pushes the
 * count to the listener right away and again on each data change.
 */
package com.zenvetia.calligraphy.base.banner

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet

/**
 * 带有指示器的 BannerV
 */
class BannerVWithIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BannerV(context, attrs, defStyleAttr) {

    private var dataSetObserver: DataSetObserver? = null
    private var countListener: OnCountChangedListener? = null
    /**
     * Tracks which adapter currently holds dataSetObserver, so that it can be unregistered later.
     */
    private var observedAdapter: BaseBannerAdapter<*>? = null

    /**
     * A listener set after setAdapter gets no count until the adapter next reports a change.
     */
    fun setOnCountChangedListener(listener: OnCountChangedListener?) {
        countListener = listener
    }

    override fun setAdapter(adapter: BaseBannerAdapter<*>) {
        super.setAdapter(adapter)
        // Detaching from the old adapter stops its later changes from reaching countListener.
        if (null != dataSetObserver) {
            observedAdapter?.unregisterDataSetObserver(dataSetObserver!!)
        }
        dataSetObserver = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                countListener?.onCountChanged(adapter.getCount())
            }
            override fun onInvalidated() {
                super.onInvalidated()
            }
        }
        adapter.registerDataSetObserver(dataSetObserver!!)
        observedAdapter = adapter
        // The immediate report lets the indicator match the adapter before any change happens.
        countListener?.onCountChanged(adapter.getCount())
    }

    interface OnCountChangedListener {
        fun onCountChanged(count: Int)
    }
}
