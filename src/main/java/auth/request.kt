package auth

import app.auth.AuthRequest
import com.eldero.jmportal.business.jisuser.data.model.JISUserInfoResponse
import kotlin.reflect.typeOf
import network.GatewayClient

/** Sends [req] to the JIS sign-in gateway app; null when no answer could be read. */
suspend fun <T> request(req: AuthRequest<T>): T? =
    GatewayClient.request<JISUserInfoResponse>("kpgsjis", req.interfaceId, req.bizContent,
        type = typeOf<JISUserInfoResponse>())?.let { req.result(it) }
