/*
 * Declares an empty internal class with no members.
 */
package com.eldero.android.platform.eventbus.internal

internal class EventTag
