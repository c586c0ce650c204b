package com.eldero.android.app.router.api.anno.support

/** Marks a class the router's code generator wrote. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RouterGeneratedAnno
