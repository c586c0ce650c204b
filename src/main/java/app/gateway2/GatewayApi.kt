package app.gateway2

import com.eldero.jmportal.base.data.model.jags.GatewayResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every field is sent form-encoded in a single POST to gateway.do. The body is the gateway response.
 */
interface GatewayApi {
    @FormUrlEncoded
    @POST("gateway.do")
    fun postRequest(
        @Field("app_id") appId: String,
        @Field("interface_id") interfaceId: String,
        @Field("version") version: String,
        @Field("biz_content") bizContent: String,
        @Field("charset") charset: String,
        @Field("timestamp") timestamp: String,
        @Field("origin") origin: String,
        @Field("sign") sign: String
    ): Call<GatewayResponse>
}
