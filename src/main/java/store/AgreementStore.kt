package store

import app.prefs2.AppConfig
import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate
import com.eldero.jmportal.business.agreement.data.model.AgreementResponse
import json.GlobalJson

/**
 * The privacy agreement the server last sent and whether the user agreed, kept in the app's MMKV
 * (store.AgreementHolder and agreement.store.AgreementStore are this store under other names).
 */
object AgreementStore {
    private var agreementJson: String by SerialLazyDelegate("", String::class.java, { "agreementData" }, AppConfig.mmkv)

    var isAgreed: Boolean by SerialLazyDelegate(false, Boolean::class.javaObjectType, { "isAgreed" }, AppConfig.mmkv)

    var agreementData: AgreementResponse.AgreementData?
        get() = agreementJson.ifEmpty { null }?.let { GlobalJson.json.decodeFromString(it) }
        set(value) {
            agreementJson = value?.let { GlobalJson.json.encodeToString(it) } ?: ""
        }
}
