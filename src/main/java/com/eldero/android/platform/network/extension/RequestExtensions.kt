package com.eldero.android.platform.network.extension

import com.eldero.android.platform.network.GNetConfig
import com.eldero.android.platform.network.converter.GNetConverter
import okhttp3.Request
import kotlin.reflect.KType

/** The type the response is to be converted to, kept as a tag of the request. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

val Request.kType: KType? get() = tag(KType::class.java)

/** The request's own converter, else GNetConfig.converter. */
fun Request.converter(): GNetConverter = tag(GNetConverter::class.java) ?: GNetConfig.converter
