package com.zenvetia.calligraphy.mmkv.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * When the "Mine" credit dot was shown; kept by UserCache.creditDotShowTime.
 */
class MineCreditDotBean : IKeepEntity
