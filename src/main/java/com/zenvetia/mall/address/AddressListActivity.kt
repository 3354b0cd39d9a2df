/*
 * Shows the user's saved addresses and can also serve as an address picker that returns a chosen
 * id to its caller. createIntent puts the mode and the current id into the intent, and onCreate
 * reads them before building the adapter, so both are fixed for the adapter's lifetime. onResume
 * asks the view model for the list, and the observed LiveData feeds each result to
 * updateListState. Row taps come back through AddressListener: edit opens AddressEditActivity, and
 * a select in picker mode returns the id. On back, an id of -1 is returned if the current address
 * is gone.
 */
package com.zenvetia.mall.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ColorRes
import app.resources.StringRes
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.module.dailylogic.databinding.ActivityAddressListBinding

class AddressListActivity : BaseActivity(), AddressListener {

    private lateinit var binding: ActivityAddressListBinding
    /**
     * Built on first use and scoped to this activity, so the loaded list survives configuration
     * changes.
     */
    private val viewModel: AddressViewModel by lazy { ViewModelProvider(this).get(AddressViewModel::class.java) }

    /**
     * Both default to browse mode with id 0 when the extras are absent.
     */
    private var canSelectAddress: Boolean = false
    private var currentAddressId: Int = 0

    private lateinit var adapter: AddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringRes.address_title))

        canSelectAddress = intent?.getBooleanExtra("canSelectAddress", false) ?: false
        currentAddressId = intent?.getIntExtra("currentAddressId", 0) ?: 0

        initView()
        observeAddressList()
        setupListeners()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and is filled only when the LiveData emits a non-empty list.
        adapter = AddressAdapter(emptyList(), canSelectAddress, currentAddressId, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setDividerHeight(PhoneUtils.dpToPx(this, 1f).toInt())
                .setDividerColor(ContextCompat.getColor(this, ColorRes.color_value_f3f3f3))
                .setDividerPadding(PhoneUtils.dpToPx(this, 20f).toInt())
                .setDividerFlag(true)
                .build()
        )
    }

    private fun observeAddressList() {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started.
        viewModel.getAddressListLiveData().observe(this) { list ->
            updateListState(list)
        }
    }

    /**
     * A null or empty list only swaps visibility and leaves the adapter's old rows in the hidden
     * RecyclerView.
     */
    private fun updateListState(list: List<AddressListEntity>?) {
        if (list.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            adapter.setAddresses(list)
        }
    }

    private fun setupListeners() {
        binding.addAddressButton.setOnClickListener { onAddClick(it) }
    }

    private fun onAddClick(v: View) {
        startActivity(AddressEditActivity.IntentBuilder.createIntent(this))
    }

    override fun onAddressEdit(entity: AddressListEntity) {
        startActivity(AddressEditActivity.IntentBuilder.createIntent(this, true, entity))
    }

    /**
     * Taps are ignored outside picker mode; a null entity id is returned as 0.
     */
    override fun onAddressSelected(entity: AddressListEntity) {
        if (canSelectAddress) {
            val intent = Intent()
            intent.putExtra("addressId", entity.id ?: 0)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    
    /**
     * Runs on the first start and on every return, for example after AddressEditActivity closes,
     * so edits show up without extra wiring.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAddressList()
    }

    /**
     * Only sets the result and does not finish. If the list has not loaded yet, value is null,
     * find gives null, and -1 is reported too; if the address is found, no result is set here.
     */
    fun checkCurrentAddress() {
        if (canSelectAddress) {
            // Report -1 when the current address is no longer in the list
            val current = viewModel.getAddressListLiveData().value?.find { it.id == currentAddressId }
            if (current == null) {
                 val intent = Intent()
                 intent.putExtra("addressId", -1)
                 setResult(RESULT_OK, intent)
            }
        }
    }

    /**
     * super is not called; the result is set first, and then finish closes the screen.
     */
    override fun onBackPressed() {
        checkCurrentAddress()
        finish()
    }

    companion object {
        fun createIntent(context: Context, canSelectAddress: Boolean = false, currentAddressId: Int = 0): Intent {
            return Intent(context, AddressListActivity::class.java).apply {
                putExtra("canSelectAddress", canSelectAddress)
                putExtra("currentAddressId", currentAddressId)
            }
        }
    }
}
