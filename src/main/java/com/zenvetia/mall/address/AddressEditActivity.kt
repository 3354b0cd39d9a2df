/*
 * Form screen for adding a new address or editing an existing one, depending on the isEditMode
 * extra that createIntent writes. onCreate reads the extras into fields, fills the views, then
 * connects the ViewModel observers and click handlers. The area comes from a three-level province,
 * city and district picker whose data the ViewModel parses on the first area tap. The chosen names
 * are kept as one space-joined string and split back into three parts on save. Save and delete go
 * through AddressViewModel, and their LiveData results decide whether to show a failure toast or
 * finish.
 */
package com.zenvetia.mall.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.AlertDialogBuilder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils2
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.mall.entity.Province
import com.zenvetia.module.dailylogic.databinding.ActivityAddressEditBinding
import pickerbuilder.OptionsPickerBuilder
import app.resources.DrawableRes2
import app.resources.StringRes
import app.resources.ViewIds

class AddressEditActivity : BaseActivity() {

    private lateinit var binding: ActivityAddressEditBinding
    private var isEditMode = false
    private var addressId: Int = 0
    private var sex: Int = 0
    private var isDefault: Boolean = false
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(this).get(AddressViewModel::class.java)
    }
    /**
     * provinces, cities and districts are parallel lists. cities[i] holds the cities of
     * provinces[i], and districts[i][j] holds the districts of cities[i][j], so the picker's three
     * indexes address all three lists.
     */
    private var provinces: List<Province> = emptyList()
    private var cities: MutableList<List<Province>> = mutableListOf()
    private var districts: MutableList<List<List<Province>>> = mutableListOf()
    /**
     * These fields start from the intent in edit mode, and validateInput overwrites them from the
     * views before each save.
     */
    private var area: String = ""
    private var address: String = ""
    private var name: String = ""
    private var phone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAddressEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // The extras must be read before initView, which copies them into the views.
        readIntentExtras()
        initView()
        observeViewModel()
        bindClickListeners()
    }

    private fun readIntentExtras() {
        isEditMode = intent?.getBooleanExtra("isEditMode", false) ?: false
        if (isEditMode) {
            addressId = intent?.getIntExtra("id", 0) ?: 0
            area = intent?.getStringExtra("area") ?: ""
            address = intent?.getStringExtra("address") ?: ""
            name = intent?.getStringExtra("name") ?: ""
            sex = intent?.getIntExtra("sex", 0) ?: 0
            phone = intent?.getStringExtra("phone") ?: ""
            isDefault = intent?.getBooleanExtra("isDefault", false) ?: false
        }
        setTitleText(getString(if (isEditMode) StringRes.address_edit_text else StringRes.address_add_text))
    }

    private fun observeViewModel() {
        // Fires after parseProvinceJson. A non-empty list builds the picker data and opens it. A
        // null or empty list leaves provinces empty, so the next area tap tries parsing again.
        viewModel.getProvinceList().observe(this) {
            if (it != null && it.isNotEmpty()) {
                setProvinces(it)
            } else {
                ToastUtils2.showToast(this@AddressEditActivity, "加载地址失败，请重试~")
            }
        }
        // Only true counts as success; false or null shows the failure toast and keeps the form
        // open.
        viewModel.getEditResult().observe(this) {
            if (it == true) {
                ToastUtils2.showToast(this@AddressEditActivity, "保存成功")
                // -1 is Activity.RESULT_OK, with the saved address's id as "addressId", the extra the
                // order page reads. Delete finishes without setting a result.
                setResult(-1, Intent().putExtra("addressId", viewModel.savedAddressId))
                finish()
            } else {
                ToastUtils2.showToast(this@AddressEditActivity, "保存失败")
            }
        }
        viewModel.getDeleteResult().observe(this) {
            if (it == true) {
                ToastUtils2.showToast(this@AddressEditActivity, "删除成功")
                finish()
            } else {
                ToastUtils2.showToast(this@AddressEditActivity, "删除失败")
            }
        }
    }

    private fun bindClickListeners() {
        // The first tap only starts loading, and the province observer then opens the picker.
        // Later taps open it directly from the stored lists.
        binding.tvArea.setOnClickListener {
            if (provinces.isEmpty()) {
                viewModel.parseProvinceJson(this)
            } else {
                showAreaPicker()
            }
        }

        binding.rgSex.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == ViewIds.rb_man) {
                sex = 0
            } else if (checkedId == ViewIds.rb_woman) {
                sex = 1
            }
        }

        binding.btnSave.setOnClickListener {
            // validateInput also refreshes the fields read below, so it has to run first.
            if (this.validateInput()) {
                // The area text is "province city district", as written by the picker or by
                // createIntent. For example, "A B C" splits to [A, B, C]; any missing part falls
                // back to an empty string.
                val item = area.split(" ")
                if (isEditMode) {
                    // Editing also sends the existing id. Both calls take the default flag as 1 or
                    // 0.
                    viewModel.modifyAddress(
                        addressId,
                        name,
                        phone,
                        province = if (item.isNotEmpty()) item[0] else "",
                        cityName = if (item.size > 1) item[1] else "",
                        area = if (item.size > 2) item[2] else "",
                        address = address,
                        sex = sex,
                        isDefault = if (isDefault) 1 else 0
                    )
                } else {
                    viewModel.saveAddress(
                        name,
                        phone,
                        province = if (item.isNotEmpty()) item[0] else "",
                        cityName = if (item.size > 1) item[1] else "",
                        area = if (item.size > 2) item[2] else "",
                        address = address,
                        sex = sex,
                        isDefault = if (isDefault) 1 else 0
                    )
                }
            }
        }

        binding.btnDelete.setOnClickListener {
            // The delete request is sent only from the confirm button. The delete observer handles
            // the result and finishes on success.
            AlertDialogBuilder(this)
                .setMessage("确定要删除该地址吗？")
                .setPositiveButton(StringRes.confirm)
                .setPositiveListener {
                    viewModel.deleteAddress(addressId)
                }
                .setNegativeButton(StringRes.cancel)
                .create()
                .show()
        }
    }

    private fun showAreaPicker() {
        // options1 to options3 are the chosen province, city and district indexes into the
        // parallel lists.
        val pvOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            binding.tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.location_arrow, 0)
            binding.tvArea.text =
                "${provinces[options1].pickerViewText} ${cities[options1][options2].pickerViewText} ${districts[options1][options2][options3].pickerViewText}"
        }
            .setCancelText("取消")
            .setSubmitText("确定")
            .isDialog(true)
            .build()

        pvOptions.setPicker(provinces, cities, districts)//三级选择器
        pvOptions.show()
    }

    private fun setProvinces(provinceList: List<Province>) {
        provinces = provinceList
        // Builds, for each province, its city list and the matching list of each city's districts,
        // so every index stays aligned with provinces.
        for (province in provinceList) {
            val citiesList = mutableListOf<Province>()
            val districtsList = mutableListOf<List<Province>>()
            for (city in province.children) {
                citiesList.add(city)
                districtsList.add(city.children)
            }
            cities.add(citiesList)
            districts.add(districtsList)
        }
        // Opens the picker at once, so the tap that started loading still ends in a selection.
        showAreaPicker()
    }

    private fun initView() {
        if (isEditMode) {
            binding.tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.location_arrow, 0)
            binding.tvArea.text = area
            binding.etAddress.setText(address)
            binding.etName.setText(name)
            // Any sex value other than 0 checks the woman button.
            binding.rgSex.check(if (sex == 0) ViewIds.rb_man else ViewIds.rb_woman)
            binding.etPhone.setText(phone)
            binding.cbDefault.setChecked(isDefault)
            binding.btnDelete.visibility = View.VISIBLE
        } else {
            binding.tvArea.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes2.location_icon,
                0,
                DrawableRes2.location_arrow,
                0
            )
            binding.btnDelete.visibility = View.GONE
        }
    }

    private fun validateInput(): Boolean {
        // Copies the current view values, trimmed, into the fields that the save handler reads,
        // then checks them.
        area = binding.tvArea.text.toString().trim()
        address = binding.etAddress.text.toString().trim()
        name = binding.etName.text.toString().trim()
        phone = binding.etPhone.text.toString().trim()
        isDefault = binding.cbDefault.isChecked

        // Only the first failing check shows its toast, in this order: area, detail, name, phone
        // present, phone format. The method returns true only when every check passes.
        when {
            TextUtils.isEmpty(area) -> ToastUtils2.showToast(this@AddressEditActivity, "请选择地址")
            TextUtils.isEmpty(address) -> ToastUtils2.showToast(this@AddressEditActivity, "请填写详细地址")
            TextUtils.isEmpty(name) -> ToastUtils2.showToast(this@AddressEditActivity, "请填写收货人姓名")
            TextUtils.isEmpty(phone) -> ToastUtils2.showToast(this@AddressEditActivity, "请输入手机号")
            !PhoneUtils.isMobileNumber(phone) -> ToastUtils2.showToast(this@AddressEditActivity, "请输入正确的手机号")
            else -> return true
        }
        return false
    }

    companion object IntentBuilder {

        /**
         * Writes the same extras, under the same keys, that readIntentExtras reads. In add mode
         * only the mode flag is set.
         */
        fun createIntent(context: Context, isEditMode: Boolean = false, entity: AddressListEntity? = null): Intent {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("isEditMode", isEditMode)
            if (isEditMode) {
                intent.putExtra("id", entity?.id ?: 0)
                val provinceName: String = entity?.provinceName ?: ""
                val cityName: String = entity?.cityName ?: ""
                val countyName: String = entity?.countyName ?: ""
                // Joins the three names with single spaces, the format the save handler splits. A
                // missing name leaves an empty slot; for example, a missing city gives "P  D".
                intent.putExtra("area", "$provinceName $cityName $countyName")
                intent.putExtra("address", entity?.detailInfo ?: "")
                intent.putExtra("name", entity?.userName ?: "")
                intent.putExtra("sex", entity?.sex ?: 0)
                intent.putExtra("phone", entity?.telNumber ?: "")
                // The entity stores the default flag as an int, and only 1 counts as default.
                intent.putExtra("isDefault", entity?.isDefault == 1)
            }
            return intent
        }
    }

}
