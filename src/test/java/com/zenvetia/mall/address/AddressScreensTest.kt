/*
 * Edits the seed address from the address list, then picks it to show that the list reloads with
 * the edit and returns the address id. The list is built with an Intent from createIntent, and the
 * edit screen is built from the Intent the list started, since Robolectric does not launch it.
 * Saving is checked three ways: the edit screen finishes with RESULT_OK, the backend record
 * changes, and the list row shows the new text after a pause and resume.
 */
package com.zenvetia.mall.address

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.mall.MallTestBackend
import com.zenvetia.mall.MallTestBackend.await
import com.zenvetia.module.dailylogic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 50 on its screens: edit an address from the list (opened to choose one for an order), then choose it. */
@RunWith(RobolectricTestRunner::class)
class AddressScreensTest {

    /**
     * Starts the backend and signs in user 1001 before each test.
     */
    @Before
    fun setUp() = MallTestBackend.start()

    @Test
    fun editAnAddressFromTheListThenChooseIt() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val listScreen = Robolectric.buildActivity(
            AddressListActivity::class.java, AddressListActivity.createIntent(context, true, 8001)
        ).setup()
        val list = listScreen.get().requireViewById<RecyclerView>(R.id.recycler_view)
        // Rows only exist once the list has loaded from the backend, so the wait ends when
        // position 0 has a view holder.
        val row = await("address row") { list.findViewHolderForAdapterPosition(0) }.itemView

        row.requireViewById<View>(R.id.iv_edit_address).performClick()
        // nextStartedActivity hands over the Intent the edit icon started, with whatever the list
        // put in it for this address.
        val editIntent = shadowOf(listScreen.get()).nextStartedActivity
        val editScreen = Robolectric.buildActivity(AddressEditActivity::class.java, editIntent).setup().get()
        // The edit screen must open filled with the seed address's name.
        assertEquals("林小书", editScreen.requireViewById<EditText>(R.id.et_name).text.toString())
        editScreen.requireViewById<EditText>(R.id.et_address).setText("文三路 99 号")
        editScreen.requireViewById<View>(R.id.btn_save).performClick()
        // The save finishes the screen once the backend has answered, so isFinishing marks when
        // the save is done.
        await("saved") { editScreen.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(editScreen).resultCode)
        val stored = MallTestBackend.user().getAsJsonArray("addresses")[0].asJsonObject
        assertEquals("文三路 99 号", stored["detailInfo"].asString)
        // The county was not touched, so this shows the save kept the fields that were not edited.
        assertEquals("西湖区", stored["countyName"].asString)

        // The list reloads when it resumes, so pausing and resuming it brings in the edited
        // address.
        listScreen.pause().resume()
        // The old row can still be at position 0 for a while, so the wait ends only when its text
        // has the new house number.
        val shown = await("reloaded row") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { v ->
                v.requireViewById<android.widget.TextView>(R.id.tv_address).text.contains("99")
            }
        }
        shown.performClick()
        assertTrue(listScreen.get().isFinishing)
        // In choosing mode a click finishes the list with the id of the row's address, 8001 for
        // the seed address.
        assertEquals(8001, shadowOf(listScreen.get()).resultIntent.getIntExtra("addressId", 0))
    }
}
