package app.analytics

import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.network.converter.GNetConverter
import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.exception.RequestParamsException
import com.eldero.android.platform.network.exception.ServerResponseException
import com.eldero.android.platform.network.extension.kType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

class JsonResponseConverter : GNetConverter {

    companion object {
        /**
         * A single shared instance built with the tolerant settings from JsonSettingsLambda.
         */
        private val json = Json(builderAction = JsonSettingsLambda)
    }

    /**
     * 在 Api 中定义可能存在的异常类型，这里可能会对异常进行进一步处理转化
     * 这里根据项目情况自行决定，项目中请看到是否应该把所有异常转化为统一异常 [ConvertException] 类型对象
     *
     * @see ServerResponseException 服务器异常
     * @see RequestParamsException  请求异常
     * @see ConvertException        转换异常
     */
    @Throws(IOException::class)
    override fun <R> onConvert(callbackType: Type, response: Response): R? = try {
        // The primary converter runs first. Only its ConvertException falls through to the
        // status-code handling below.
        GNetConverter.PrimaryConverter.onConvert<R>(callbackType, response)
    } catch (e: ConvertException) {
        // 默认转换器无法处理时，按响应码自行解析或抛出对应异常
        @Suppress("UNCHECKED_CAST")
        when (response.code) {
            in 200..299 -> response.body?.string()?.let { bodyString ->
                LogDog.d("bodyString = $bodyString")
                // A 2xx with no body skips this block and returns null. Without the request's
                // KType there is no target type to decode into.
                val kType = response.request.kType
                        ?: throw ConvertException(response, "Request does not contain KType")
                json.decodeFromString(Json.serializersModule.serializer(kType), bodyString)
            }

            in 400..499 -> throw RequestParamsException(response, response.code.toString())   // 假设 400-500 之间的异常为请求参数异常
            in 500..Int.MAX_VALUE -> throw ServerResponseException(response, response.code.toString())  // 假设大于 500 之后的异常就是服务端源于的异常
            else -> throw ConvertException(response)
        } as R?
    }
}
