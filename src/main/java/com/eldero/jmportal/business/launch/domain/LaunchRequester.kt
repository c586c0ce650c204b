/*
 * Fetches the splash picture for the launch screen. When the dispatcher hands it a GetSplashImage,
 * onHandle runs SplashRequest inside withIO and sends a new GetSplashImage with the picture info
 * back through sendResult. Every other SplashResult kind is ignored.
 */
package com.eldero.jmportal.business.launch.domain

import com.eldero.android.app.jim.base.domain.GNetMVIDispatcher
import com.eldero.android.platform.network.utils.withIO
import com.eldero.jmportal.business.launch.data.model.SplashInfo
import splash.SplashRequest
import splash2.GetSplashImage
import splash2.SplashResult

/**
 * 进入app
 */
internal class LaunchRequester : GNetMVIDispatcher<SplashResult>() {

    override suspend fun onHandle(result: SplashResult) {
        when (result) {
            is GetSplashImage -> {
                //获取闪屏图片和地址
                val splashInfo = withIO {
                    // Here `this` is the receiver of the withIO block, and it is passed to the
                    // request.
                    SplashRequest().invoke(this)
                }.let {
                    // A failed request or an answer without pictures gives null: the default background.
                    it as SplashInfo.PicInfo?
                }
                // The answer goes out as the same result type that started the request, now
                // carrying the picture info or null.
                sendResult(GetSplashImage(splashInfo))
            }

            else -> {
            }
        }
    }
}
