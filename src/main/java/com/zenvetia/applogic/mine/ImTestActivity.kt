/*
 * A test screen that embeds a LiveRankingFragment and has a button that opens FirstTopUpDialog.
 */
package com.zenvetia.applogic.mine

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.res3.LayoutIds
import app.res3.ViewIds
import com.zenvetia.applogic.ranking.FirstTopUpDialog
import com.zenvetia.applogic.ranking.LiveRankingFragment
import com.zenvetia.calligraphy.utils.showDialog

class ImTestActivity  : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_test)
        // Adds the ranking fragment into main_frag with a blank first argument and 0, using a
        // plain add and commit.
        supportFragmentManager.beginTransaction().add(ViewIds.main_frag,LiveRankingFragment.newInstance("",0)).commit()

        // The `!!` means the layout must contain a Button with this id, or creation fails.
        findViewById<Button>(ViewIds.btn)!!.setOnClickListener { onTopUpButtonClick(it) }

    }

    private fun onTopUpButtonClick(view: View) {
        FirstTopUpDialog.newInstance()
            .showDialog(supportFragmentManager, "")
    }
}
