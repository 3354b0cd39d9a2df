/*
 * Turns a request body into UTF-8 text by writing it into an okio Buffer, and returns null for a
 * null body or when writing throws IOException.
 */
package app.header

import java.io.IOException
import okhttp3.RequestBody
import okio.Buffer

object RequestBodyReader {
    @JvmStatic
    fun readBody(requestBody: RequestBody?):String?{
        requestBody?.run {
            try {
                val buffer  = Buffer()
                writeTo(buffer)
                return buffer.readUtf8()
            } catch (e: IOException) {
                // 读取失败时返回null
            }
        }
       return null
    }
}
