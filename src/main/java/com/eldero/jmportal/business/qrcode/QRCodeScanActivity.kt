package com.eldero.jmportal.business.qrcode

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldero.android.platform.eventbus.sendEvent
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import holder.StringHolder
import launcher.ActivityLauncher

class QRCodeScanActivity: AppCompatActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 must match the request code passed to ScanUtil.startScan in onCreate.
        if (requestCode == 100) {
            // The data, the scan or its text may be null; a null result is still returned and
            // posted, and resultCode is passed through unchanged.
            val hmsScan = data?.getParcelableExtra<HmsScan>("SCAN_RESULT")
            //解码结果
            val showResult = hmsScan?.showResult
            //返回二维码信息
            setResult(resultCode, Intent().putExtra("qrcodeData", showResult))
            sendEvent(StringHolder(showResult))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val request = ActivityLauncher.from(this)
        // API 33 (Android 13) and later never grant READ_EXTERNAL_STORAGE, so only the camera is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) request.permissions(
            Manifest.permission.CAMERA
        ) else request.permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        request.rationale(
            "用于扫一扫",
            "用于选取本地二维码图片"
        )
        // Scanning starts only after the permissions are granted; a denial finishes the activity
        // with 101, the "no camera permission" answer its callers wait for.
        request.request {
            when(it) {
                true -> {
                    //开始扫码
                    ScanUtil.startScan(this, 100,
                        HmsScanAnalyzerOptions.Creator().create())
                }
                false -> {
                    setResult(101)
                    finish()
                }
            }
        }
    }


}
