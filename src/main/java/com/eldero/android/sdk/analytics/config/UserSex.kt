package com.eldero.android.sdk.analytics.config

import kotlinx.serialization.Serializable

/**
 * @Description 用户性别
 */
@Serializable
enum class UserSex(val value: Int) {
    /**
     * 性别为女性
     */
    FEMALE(0),

    /**
     * 性别为男性
     */
    MALE(1),

    /**
     * 性别为未知
     */
    UNKNOWN(2)
}
