/*
 * Holds a signed-in user's account identity, profile space, token pair and numeric user type as
 * immutable values; @Keep on the outer class keeps its name and members from being removed or
 * renamed by code shrinking.
 */
package com.eldero.jmportal.business.jisuser.data.model

import androidx.annotation.Keep

@Keep
data class JISUserData(
    val jisUser: JISUser,
    val userSpace: UserSpace,
    val token: String,
    val refreshtoken: String,
    val usertype: Int
) {
    data class JISUser(
        val certNo: String,
        val certType: String,
        val isAuth: String,
        val loginName: String,
        val name: String,
        val mobile: String,
        val uuid: String,
        val authLevel: String,
        val email: String
    )

    data class UserSpace(
        val iid: String,
        val headerPath: String,
        val userPhone: String,
        val idCard: String,
        val gender: String,
        val mobile: String,
        val birthday: String,
        val userNickname: String
    )
}
