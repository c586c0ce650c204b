/*
 * Asks the gateway for one parameter keyed by the stored agreement's secretflag and returns the
 * reply's data. It returns null when the call fails or the reply is empty.
 */
package agreement

import store.AgreementStore
import com.eldero.jmportal.business.agreement.data.model.AgreementResponse
import network.GatewayClient
import org.json.JSONObject
import request.fillRequestBody
import kotlin.reflect.typeOf
import kotlin.coroutines.cancellation.CancellationException

class SecretFlagLoader {

    suspend fun load(): AgreementResponse.AgreementData? {
        try {
            val requestObj = JSONObject()
            // If agreementData or its secretflag is null, org.json drops the "flag" key instead of
            // sending a null value.
            requestObj.put("flag", AgreementStore.agreementData?.secretflag)
            requestObj.fillRequestBody()
            val response = GatewayClient.request(
                "kpgsjmportal",
                "findSecretParameter",
                requestObj.toString(),
                type = typeOf<AgreementResponse>(),
            ) as AgreementResponse?
            return response?.data
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates rather than turning into a null
            // result.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
