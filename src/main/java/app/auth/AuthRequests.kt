package app.auth

import com.eldero.jmportal.business.jisuser.data.model.JISUserInfoResponse
import org.json.JSONObject

/**
 * A JIS sign-in call on the gateway (app id "kpgsjis", AppConfig's tag): its interface, the biz
 * content (the H5 login data) and what the caller takes from the {retcode, msg, data} answer.
 */
abstract class AuthRequest<T>(val interfaceId: String, val bizContent: String) {
    internal abstract fun result(response: JISUserInfoResponse): T?
}

/** The whole answer: the caller reads retcode ("000000" new token in data, "100003" signed out) and msg. */
internal class RefreshTokenRequest(data: String) : AuthRequest<JISUserInfoResponse>("refreshToken", data) {
    override fun result(response: JISUserInfoResponse) = response
}

/** The user details (JISUserData JSON) when retcode is "000000", else null. */
class UserInfoRequest(data: String, userType: Int) :
    AuthRequest<String>("getUserInfo", JSONObject().put("userInfo", data).put("usertype", userType).toString()) {
    override fun result(response: JISUserInfoResponse) = response.data.takeIf { response.retcode == "000000" }
}

/** The ticket when retcode is "000000", else null. */
class UserTicketRequest(data: String) : AuthRequest<String>("getTicket", data) {
    override fun result(response: JISUserInfoResponse) = response.data.takeIf { response.retcode == "000000" }
}
