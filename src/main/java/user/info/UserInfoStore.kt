package user.info

import com.eldero.android.platform.serializer.serialize.delegate.SerialLazyDelegate
import com.tencent.mmkv.MMKV
import login.LoginModules

/** The signed-in user, kept in MMKV under the property names; null when nobody is signed in. */
object UserInfoStore {
    // All three delegates share one lazily created MMKV store
    private val storage: MMKV by lazy(LoginModules.MMKV_PROVIDER)

    var userInfoFromH5: String? by SerialLazyDelegate(null, String::class.java, { it.name }, storage)

    var userType: Int? by SerialLazyDelegate(null, Int::class.javaObjectType, { it.name }, storage)

    var userDetails: String? by SerialLazyDelegate(null, String::class.java, { it.name }, storage)
}
