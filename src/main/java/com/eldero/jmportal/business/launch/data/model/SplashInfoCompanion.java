/*
 * Returns the shared SplashInfoSerializer instance as SplashInfo's serializer.
 */
package com.eldero.jmportal.business.launch.data.model;

import org.jetbrains.annotations.NotNull;

import tf.c_2;

public final class SplashInfoCompanion {
    @NotNull
    public final c_2 serializer() {
        return SplashInfoSerializer.INSTANCE;
    }
}
