package com.eldero.android.app.router.api.anno

import kotlin.reflect.KClass

/** Marks a service implementation and the interfaces the router registers it under. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ServiceAnno(vararg val value: KClass<*>)
