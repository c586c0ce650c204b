/*
 * Stand-in for the zlw audio recorder's RecordManager (com.zlw.main.recorderlib on JitPack, not
 * served here), with only the members the app calls. start() records 16-bit mono PCM with
 * Android's AudioRecord into a WAV file in the record folder; RecordService's stop command ends
 * it and hands the file to the result listener.
 */
package com.zlw.main.recorderlib

import android.app.Application
import android.media.AudioFormat
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordService
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener

class RecordManager private constructor() {
    /** The application given to init (the app starts RecordService with it). */
    var context: Application? = null
        private set

    fun init(application: Application, showLog: Boolean) {
        context = application
    }

    fun changeFormat(format: RecordConfig.RecordFormat) {
        RecordService.config.format = format
    }

    fun getRecordConfig(): RecordConfig = RecordService.config

    fun changeRecordConfig(config: RecordConfig) {
        RecordService.config = config
    }

    fun changeRecordDir(dir: String) {
        RecordService.config.recordDir = dir
    }

    fun setRecordResultListener(listener: RecordResultListener) {
        RecordService.resultListener = listener
    }

    fun start() = RecordService.startRecording()

    companion object {
        private val instance = RecordManager()

        @JvmStatic
        fun getInstance(): RecordManager = instance
    }
}
