/*
 * Returns the constructor's fragment on each invocation, never creating or replacing one.
 */
package com.zenvetia.applogic.home

import androidx.fragment.app.Fragment

class FragmentProviderSecond constructor(val fragment: Fragment):
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
