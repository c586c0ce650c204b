/*
 * Builds a new kotlinx EnumSerializer for UserSex on each call; the suppressions permit using that
 * internal serializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import com.eldero.android.sdk.analytics.config.UserSex
import kotlinx.serialization.internal.EnumSerializer

/** 创建 [UserSex] 枚举的序列化器。 */
object UserSexListProvider : () -> Any {

    override fun invoke(): Any = EnumSerializer("com.eldero.android.sdk.analytics.config.UserSex", UserSex.values())
}
