package app.bridge

import android.content.Context
import android.content.Intent

interface UserService {
    fun logout()

    fun getLoginIntent(context: Context): Intent?

    val userToken: String?

    val userDetails: String?

    val userEmail: String?

    val userPhone: String?

    val userType: Int

    suspend fun saveUserInfo(data: String): Boolean

    suspend fun requestRefreshToken()

    suspend fun requestUserDetail(data: String, userType: Int): Boolean

    suspend fun requestUserTicket(data: String): Any?

    val userInfoFromH5: String?
}
