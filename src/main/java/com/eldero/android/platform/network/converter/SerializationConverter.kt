package com.eldero.android.platform.network.converter

import com.eldero.android.platform.network.exception.ConvertException
import com.eldero.android.platform.network.extension.kType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type

/** The primary conversions, else decodes a 2xx JSON body with kotlinx.serialization into the request's KType. */
class SerializationConverter(private val json: Json = defaultJson) : GNetConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? = try {
        GNetConverter.onConvert(succeed, response)
    } catch (e: ConvertException) {
        val body = response.body?.string()
        if (response.code !in 200..299 || body == null) throw e
        val kType = response.request.kType ?: throw ConvertException(response, "Request has no KType")
        json.decodeFromString(json.serializersModule.serializer(kType), body) as R
    }

    private companion object {
        val defaultJson = Json { ignoreUnknownKeys = true; coerceInputValues = true }
    }
}
