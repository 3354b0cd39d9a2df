package com.zenvetia.applogic.pushlive

import com.zenvetia.applogic.base.BaseApplication
import com.zenvetia.applogic.base.BaseViewModel

/**
 * The protected constructor allows creation only through subclasses, which all get the
 * application's shared repository.
 */
abstract class AbstractPushLiveViewModel protected constructor() : BaseViewModel(BaseApplication.get().getRepository())
