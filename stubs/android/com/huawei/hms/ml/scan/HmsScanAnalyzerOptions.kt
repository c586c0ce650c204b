/*
 * Stand-in for Huawei HMS ScanKit's com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (not served).
 * The app only builds the default options (Creator().create()); the stand-in scan screen reads
 * every format ZXing knows, so the options carry nothing.
 */
package com.huawei.hms.ml.scan

class HmsScanAnalyzerOptions private constructor() {
    class Creator {
        fun create() = HmsScanAnalyzerOptions()
    }
}
