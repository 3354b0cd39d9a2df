/*
 * Fragment with no members of its own; all its behaviour comes from BaseNeedLoginFragment.
 */
package com.zenvetia.applogic.home

import com.zenvetia.calligraphy.base.BaseNeedLoginFragment

class BlankFragment : BaseNeedLoginFragment()
