package app.api

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.dailystudy.quality.entity.AdProdBean
import com.zenvetia.dailystudy.quality.entity.AdTeacherQrBean
import com.zenvetia.dailystudy.quality.entity.CourseDetailCommentEntity
import com.zenvetia.dailystudy.usercenter.entity.NewCourseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The public course: its detail and reviews, the free sign-up order, the members' unlock, and the
 * advertised course's product and teacher.
 */
interface CourseApi {

    @GET("/joint/app/api/classicalCourse/detail")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun fetchCalorieList(
        @Query("courseId") courseId: String,
        @Query("courseType") courseType: Int,
        @Query("userId") userId: Int
    ): RespDataJavaBean<NewCourseBean?>

    @GET("/joint/app/api/classicalCourse/comments")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun fetchComments(@Query("courseId") courseId: String): RespDataJavaBean<CourseDetailCommentEntity?>

    /** A free course's order {appId, openId, bizInfo{courseId, ...}, productList}; data {orderNo}. */
    @POST("/joint/app/api/classicalCourse/createTrialOrder")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun createTrialCourseOrder(@Body body: JsonObject?): RespDataJsonObj

    /** A member's unlock of a member-free course {courseId, skuId}. */
    @POST("/joint/app/api/classicalCourse/unlock")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun unlockCourse(@Body body: JsonObject): RespDataJavaBean<String?>

    @GET("/joint/app/api/advertise/product")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun fetchAdProduct(@Query("productSkuId") productSkuId: Int): RespDataJavaBean<AdProdBean?>

    /** The teacher assigned to the user signing up through an advertisement. */
    @POST("/joint/app/api/advertise/teacherQr")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun fetchAdTeacherQr(@Body body: JsonObject): RespDataJavaBean<AdTeacherQrBean?>
}
