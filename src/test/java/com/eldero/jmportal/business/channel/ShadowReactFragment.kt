package com.eldero.jmportal.business.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.react.ReactFragment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * React Native can't start on the JVM (no native libraries), so the channel tabs' ReactFragment keeps
 * its arguments but builds no React page: its lifecycle steps only count as called, and it has no view.
 */
@Implements(ReactFragment::class)
class ShadowReactFragment {
    @RealObject
    private lateinit var fragment: ReactFragment

    private fun called() = Fragment::class.java.getDeclaredField("mCalled").run { isAccessible = true; setBoolean(fragment, true) }

    @Implementation
    fun onCreate(savedInstanceState: Bundle?) = called()

    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    @Implementation
    fun onResume() = called()

    @Implementation
    fun onPause() = called()

    @Implementation
    fun onDestroy() = called()
}
