package com.eldero.android.app.router.impl.service

import kotlin.reflect.KClass

/** The registered implementation of this service interface, or null when none is registered. */
fun <T : Any> KClass<T>.service(tag: String = ""): T? = ServiceManager.get(this, tag)
