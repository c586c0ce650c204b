/*
 * Stand-in for the zlw audio recorder's RecordConfig (not served here): the record format, sample
 * rate, PCM encoding and record folder, with the setters the app calls.
 */
package com.zlw.main.recorderlib.recorder

import android.media.AudioFormat

class RecordConfig {
    enum class RecordFormat(val extension: String) { WAV(".wav") }

    var format = RecordFormat.WAV
    var sampleRate = 16000
    var encodingConfig = AudioFormat.ENCODING_PCM_16BIT
    var recordDir = ""

    fun setSampleRate(rate: Int) = apply { sampleRate = rate }

    fun setEncodingConfig(encoding: Int) = apply { encodingConfig = encoding }
}
