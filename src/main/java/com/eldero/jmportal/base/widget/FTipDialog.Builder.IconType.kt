/*
 * Declares IconType, an annotation with no parameters that is kept only in source and is dropped
 * at compile time.
 */
package com.eldero.jmportal.base.widget

@Retention(AnnotationRetention.SOURCE)
annotation class IconType
