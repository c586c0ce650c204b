/*
 * Stand-in for the zlw audio recorder's RecordService (not served here). The app stops a recording
 * by starting this service with extra "action_type" 2; the recording (AudioRecord, mono PCM) is
 * written as a WAV file and handed to the result listener.
 */
package com.zlw.main.recorderlib.recorder

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.IBinder
import android.os.SystemClock
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import java.io.File
import java.io.RandomAccessFile

class RecordService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getIntExtra("action_type", 0) == 2) stopRecording()
        stopSelf()
        return START_NOT_STICKY
    }

    companion object {
        var config = RecordConfig()
        var resultListener: RecordResultListener? = null
        @Volatile private var thread: Thread? = null
        @Volatile private var recording = false
        private var file: File? = null

        @SuppressLint("MissingPermission")
        fun startRecording() {
            if (recording) return
            val c = config
            val file = File(c.recordDir, "record_${System.currentTimeMillis()}${c.format.extension}")
            file.parentFile?.mkdirs()
            this.file = file
            val bits = if (c.encodingConfig == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
            val size = AudioRecord.getMinBufferSize(c.sampleRate, AudioFormat.CHANNEL_IN_MONO, c.encodingConfig).coerceAtLeast(1024)
            val record = AudioRecord(MediaRecorder.AudioSource.MIC, c.sampleRate, AudioFormat.CHANNEL_IN_MONO, c.encodingConfig, size)
            recording = true
            thread = Thread {
                RandomAccessFile(file, "rw").use { out ->
                    out.setLength(0)
                    out.write(ByteArray(44))
                    val buffer = ByteArray(size)
                    val start = SystemClock.elapsedRealtime()
                    var bytes = 0L
                    record.startRecording()
                    while (recording) {
                        val n = record.read(buffer, 0, buffer.size)
                        if (n > 0) { out.write(buffer, 0, n); bytes += n }
                        // paces a source that answers at once to the sample rate (AudioRecord blocks on a device)
                        val ahead = bytes * 1000 / (c.sampleRate * bits / 8) - (SystemClock.elapsedRealtime() - start)
                        if (ahead > 0) Thread.sleep(ahead)
                    }
                    record.stop()
                    record.release()
                    out.seek(0)
                    out.write(wavHeader(bytes, c.sampleRate, bits))
                }
            }.apply { start() }
        }

        fun stopRecording() {
            val running = thread ?: return
            recording = false
            running.join()
            thread = null
            resultListener?.onResult(file)
        }

        private fun wavHeader(dataBytes: Long, rate: Int, bits: Int): ByteArray {
            val b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            b.put("RIFF".toByteArray()).putInt((36 + dataBytes).toInt()).put("WAVEfmt ".toByteArray())
            b.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * bits / 8).putShort((bits / 8).toShort()).putShort(bits.toShort())
            b.put("data".toByteArray()).putInt(dataBytes.toInt())
            return b.array()
        }
    }
}
