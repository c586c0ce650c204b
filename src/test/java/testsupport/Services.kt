package testsupport

import com.eldero.android.app.router.impl.service.ServiceManager
import com.eldero.android.app.router.support.SingletonCallable
import kotlin.reflect.KClass

/** Binds [kClass] to what [build] makes, as a generated module binds a service. */
fun <T : Any> register(kClass: KClass<T>, build: () -> T) =
    ServiceManager.register(kClass, "", object : SingletonCallable<T>() { override fun getRaw() = build() })
