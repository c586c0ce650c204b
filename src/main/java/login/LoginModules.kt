package login

import app.bridge.AgreementService2
import app.bridge.AnalyticsSdk
import app.bridge.IntentProvider
import app.bridge.ShareService2
import app.bridge.UserService
import com.eldero.android.app.router.impl.service.service
import com.tencent.mmkv.MMKV

/** The services the login side reaches through the router, and its MMKV store. */
object LoginModules {
    @JvmField val MMKV_PROVIDER: () -> MMKV = { MMKV.defaultMMKV() }
    val userServiceProvider: () -> UserService? = { UserService::class.service() }
    val agreementServiceProvider: () -> AgreementService2? = { AgreementService2::class.service() }
    val qrCodeServiceLoader: () -> IntentProvider? = { IntentProvider::class.service() }
    val shareServiceLoader: () -> ShareService2? = { ShareService2::class.service() }
    val umengService: AnalyticsSdk? get() = AnalyticsSdk::class.service()
}
