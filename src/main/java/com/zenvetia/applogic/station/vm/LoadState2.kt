/*
 * Load progress states; the view model treats LOADING as blocking page loads.
 */
package com.zenvetia.applogic.station.vm

enum class LoadState2 {
    LOADING,
    LOADFAIL,
    LOADDONE,
    END
}
