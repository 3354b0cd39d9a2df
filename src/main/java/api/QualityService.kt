/*
 * Retrofit interface with one suspend GET that loads a sku's quality courses and sends the gateway
 * headers.
 */
package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.quality.entity.AllQualityCourseEntity
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The quality courses of a sku.
 */
interface QualityService {

    /**
     * A null skuId leaves the query parameter out of the URL.
     */
    @GET("/joint/app/api/classicalCourse/qualityCourses")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun fetchAllQualityCourse(@Query("skuId") skuId: Int?): RespDataJavaBean<AllQualityCourseEntity>
}
