/*
 * Callback contract for delivering one loaded MyCourseBean course to a listener.
 */
package app.listener

import com.zenvetia.applogic.mine.bean.MyCourseBean

interface CourseListener {
    fun onCoursesLoaded(course: MyCourseBean)
}
