/*
 * Loads a province list from a bundled asset and runs list, save, modify and delete calls against
 * the address API, publishing each outcome through LiveData. Each call launches a coroutine in
 * viewModelScope, does the blocking work on Dispatchers.IO, and turns any thrown exception into an
 * error response object, so the coroutine always reaches its publishing step. Save and modify
 * share editResult and savedAddressId, and set the id first, so an observer of editResult can
 * already read the id that goes with it.
 */
package com.zenvetia.mall.address

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import app.retrofit.RetrofitManager
import app.storage.AppInfoCache
import app.storage.UserCache
import util.JsonUtils
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.mall.entity.Province
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddressViewModel : ViewModel() {
    /**
     * Holds null when the asset could not be read or parsed, so observers must handle null as the
     * failure case.
     */
    private val provinceList: MutableLiveData<List<Province>?> = MutableLiveData()
    private val addressList: MutableLiveData<List<AddressListEntity>?> = MutableLiveData()
    private val editResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Typed as nullable, but the code here only ever stores true or false.
     */
    private val deleteResult: MutableLiveData<Boolean?> = MutableLiveData()
    /** The id the last save or modify answered, -1 when none. */
    var savedAddressId: Int = -1
        private set

    fun getProvinceList(): LiveData<List<Province>?> = provinceList

    fun getAddressListLiveData(): LiveData<List<AddressListEntity>?> = addressList
    fun getEditResult(): LiveData<Boolean> = editResult
    fun getDeleteResult(): LiveData<Boolean?> = deleteResult

    fun parseProvinceJson(context: Context) {
        // The asset is read on the IO dispatcher, which is why the results below use postValue:
        // setValue throws when called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonStr = context.assets.open("location.json")
                    .bufferedReader()
                    .use { it.readText() }

                // The anonymous TypeToken subclass carries the full generic type List<Province> at
                // runtime, which a plain class literal would lose.
                val list = JsonUtils.fromJson<List<Province>>(
                    jsonStr,
                    object : TypeToken<List<Province>>() {
                    }
                )
                provinceList.postValue(list)
            } catch (e: Exception) {
                provinceList.postValue(null)
            }
        }
    }

    fun getAddressList() {
        viewModelScope.launch {
            // Whether the request succeeds or throws, withContext returns a response object, so
            // the check below handles both paths in one place.
            val respData = withContext(Dispatchers.IO) {
                try {
                    val service =
                        RetrofitManager.instance.createService<AddressApi>(AddressApi::class.java)
                    val brandId = AppInfoCache.apiMallBrandId.id
                    val userId = UserCache.mallUserId.id
                    service.getAddressList(
                        brandId,
                        userId,
                        AppInfoCache.apiMallBrandId.id
                    )

                } catch (e: Exception) {
                    RespDataJavaBeanError<List<AddressListEntity>?>("收货地址列表接口failed")
                }
            }
            if (respData.isSuccess) {
                // This runs back on viewModelScope's main dispatcher after withContext, so
                // setValue is allowed here.
                addressList.value = respData.value
            } else {
                addressList.value = null
            }
        }
    }

    fun saveAddress(
        userName: String, phone: String, province: String,
        cityName: String, area: String, address: String,
        sex: Int, isDefault: Int
    ) {
        viewModelScope.launch {
            val respData = withContext(Dispatchers.IO) {

                try {

                    // The request body combines the form fields with the cached user id, brand id
                    // and app id.
                    val dataObj = JSONObject().apply {
                        put("userName", userName)
                        put("telNumber", phone)
                        put("provinceName", province)
                        put("cityName", cityName)
                        put("countyName", area)
                        put("detailInfo", address)
                        put("sex", sex)
                        put("isDefault", isDefault)
                        put("userId", UserCache.mallUserId.id)
                        put("brandId", AppInfoCache.apiMallBrandId.id)
                        put("appId", AppConstants.appId)
                    }
                    val service =
                        RetrofitManager.instance.createService(AddressApi::class.java)
                    val brandId = AppInfoCache.apiMallBrandId.id
                    // The brand id goes both into the body and into the call as its own argument.
                    service.saveAddress(brandId, dataObj)
                } catch (e: Exception) {
                    RespDataJsonObjError("保存地址接口failed")
                }
            }
            // If the response value is {"id":42}, the id becomes 42. If the value is null, has no
            // id, or has an id that cannot be read as an int, the id becomes -1.
            savedAddressId = respData.value?.optInt("id", -1) ?: -1
            // Only the exact code 20000 counts as success, and any other code publishes false.
            editResult.value = respData.code == 20000

        }


    }

    fun modifyAddress(
        id: Int,
        userName: String, phone: String, province: String,
        cityName: String, area: String, address: String,
        sex: Int, isDefault: Int
    ) {
        viewModelScope.launch {
            val respData = withContext(Dispatchers.IO) {
                try {
                    // Unlike the save body, this body carries the address id and leaves out
                    // brandId and appId.
                    val dataObj = JSONObject().apply {
                        put("id", id)
                        put("userName", userName)
                        put("telNumber", phone)
                        put("provinceName", province)
                        put("cityName", cityName)
                        put("countyName", area)
                        put("detailInfo", address)
                        put("sex", sex)
                        put("isDefault", isDefault)
                        put("userId", UserCache.mallUserId.id)
                    }
                    val service =
                        RetrofitManager.instance.createService(AddressApi::class.java)
                    val brandId = AppInfoCache.apiMallBrandId.id
                    service.modifyAddress(brandId, dataObj)
                } catch (e: Exception) {
                    RespDataJsonObjError("修改地址接口failed")
                }
            }
            // On a failed modify this resets the id to -1 rather than keeping the id from an
            // earlier save.
            savedAddressId = respData.value?.optInt("id", -1) ?: -1
            editResult.value = respData.code == 20000

        }
    }

    fun deleteAddress(id: Int) {
        viewModelScope.launch {
            val respData = withContext(Dispatchers.IO) {
                try {
                    val dataObj = JSONObject().apply {
                        put("id", id)
                    }
                    val service =
                        RetrofitManager.instance.createService(AddressApi::class.java)
                    val brandId = AppInfoCache.apiMallBrandId.id
                    service.deleteAddress(brandId, dataObj)
                } catch (e: Exception) {
                    RespDataJsonObjError("删除地址接口failed")
                }
            }
            // The success test is the same code 20000 check that save and modify use, but the
            // result goes to its own LiveData so delete outcomes are never mixed with edit
            // outcomes.
            deleteResult.value = respData.code == 20000

        }
    }
}
