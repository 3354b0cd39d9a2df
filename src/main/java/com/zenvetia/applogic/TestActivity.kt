/*
 * Opens ImTestActivity straight from onCreate, right after the base class setup, without finishing
 * itself.
 */
package com.zenvetia.applogic

import android.content.Intent
import android.os.Bundle
import com.zenvetia.applogic.mine.ImTestActivity
import com.zenvetia.calligraphy.base.BaseActivity

class TestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivity(Intent(this, ImTestActivity::class.java))
    }
}
