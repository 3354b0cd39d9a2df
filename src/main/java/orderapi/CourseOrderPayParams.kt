package orderapi

import com.squareup.moshi.JsonClass
import com.zenvetia.dailystudy.learn.entity.WxPayParams

/**
 * A course order just created: its number and the WeChat Pay parameters to pay it with.
 */
@JsonClass(generateAdapter = true)
class CourseOrderPayParams : WxPayParams() {
    var orderNo: String = ""
}
