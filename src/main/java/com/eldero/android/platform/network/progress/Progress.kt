package com.eldero.android.platform.network.progress

import java.util.Locale

/** A transfer's progress; [totalByteCount] is -1 when unknown. */
class Progress(val currentByteCount: Long, val totalByteCount: Long) {
    /** Percent done, 0 to 100 (0 while the total is unknown). */
    fun progress(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()
    fun currentSize(): String = format(currentByteCount)
    fun totalSize(): String = format(totalByteCount.coerceAtLeast(0))

    /** E.g. 3250585 gives "3.10MB". */
    private fun format(bytes: Long): String = when {
        bytes >= 1 shl 20 -> String.format(Locale.ROOT, "%.2fMB", bytes / 1048576.0)
        bytes >= 1 shl 10 -> String.format(Locale.ROOT, "%.2fKB", bytes / 1024.0)
        else -> "${bytes}B"
    }
}
