/*
 * Names the load phases that PageViewModel publishes through its loadState.
 */
package com.zenvetia.applogic.base

/**
 * 通用加载状态枚举
 */
enum class LoadState2 {
    LOADING,
    LOADFAIL,
    LOADDONE,
    END
}
