/*
 * Callback contract that hands a single CourseResult to its listener.
 */
package app.listener

import entity.CourseResult

/**
 * 描述：回调结果
 */
interface ResultListener {
    fun onResult(result: CourseResult)
}
