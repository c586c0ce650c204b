/*
 * Combines IBaseLifecycle and IHost with a set of fragment names.
 */
package com.eldero.android.app.router.fragment

import androidx.annotation.UiThread

import com.eldero.android.app.router.support.IBaseLifecycle
import com.eldero.android.app.router.support.IHost

interface IComponentHostFragment : IBaseLifecycle, IHost {
    @get:UiThread
    val fragmentNameSet: Set<String>
}
