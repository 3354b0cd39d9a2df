/*
 * Runs AddressViewModel against the backend: fills the area picker from the assets file, saves a
 * new default address, lists it and deletes it, and refuses a bad phone number. Each result comes
 * back through a LiveData that the test waits on after the matching call.
 */
package com.zenvetia.mall.address

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressViewModelTest {

    /**
     * JUnit makes a new test object for each test, so each test gets a fresh view model, used only
     * after setUp has started the backend.
     */
    private val viewModel = AddressViewModel()

    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun pickAnAreaSaveANewDefaultAddressAndDeleteIt() {
        // the area picker's three wheels come from assets/location.json
        viewModel.parseProvinceJson(ApplicationProvider.getApplicationContext())
        // Parsing fills the province LiveData, and each province holds its cities, which hold
        // their districts.
        val provinces = await("provinces") { viewModel.getProvinceList().value }
        val province = provinces.first()
        val city = province.children.first()
        val district = city.children.first()
        assertEquals("北京市", province.pickerViewText)

        // The names of the first province, city and district are saved as the area, so the list
        // should show that district's county.
        viewModel.saveAddress("张三", "13900000009", province.name, city.name, district.name, "长安街 1 号", 0, 1)
        assertEquals(true, await("save") { viewModel.getEditResult().value })

        viewModel.getAddressList()
        // The seed address is already there, so the list is only complete once it holds two
        // entries.
        val list = await("list") { viewModel.getAddressListLiveData().value?.takeIf { it.size == 2 } }
        val saved = list.first()
        assertEquals("张三", saved.userName)
        assertEquals("东城区", saved.countyName)
        // The new address comes first and is the only default; the seed address is now 0.
        assertEquals(listOf(1, 0), list.map { it.isDefault })

        viewModel.deleteAddress(saved.id!!)
        assertEquals(true, await("delete") { viewModel.getDeleteResult().value })
        // Only the seed address is left in the backend after the delete.
        assertEquals(1, BackendServer.store().users[1001]!!.getAsJsonArray("addresses").size())
    }

    @Test
    fun aWrongPhoneIsRefused() {
        // A five-digit phone is refused, and the edit result is false.
        viewModel.saveAddress("张三", "12345", "北京市", "北京市", "东城区", "长安街 1 号", 0, 0)
        assertEquals(false, await("save") { viewModel.getEditResult().value })
    }
}
