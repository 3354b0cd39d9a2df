package com.zenvetia.applogic.pushlive

import com.zenvetia.applogic.base.BaseViewModel

/**
 * The protected constructor allows creation only through subclasses, which all pass null to
 * BaseViewModel.
 */
abstract class AbstractPushLiveViewModel protected constructor() : BaseViewModel(null)
