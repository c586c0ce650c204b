package com.eldero.android.app.router.api.anno.support

/** Marks a module class that ASMUtil starts. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ModuleApplicationAnno
