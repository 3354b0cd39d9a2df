package com.zenvetia.calligraphy.base.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A course video's download state, as the download broadcast carries it in JSON; the receiver
 * hands it to its listener unread.
 */
class VideoDownloadStatusBean : IKeepEntity
