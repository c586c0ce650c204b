/*
 * Exposes AnalyticsManager's constructor as an (Application) -> AnalyticsManager function object,
 * and each invoke builds a new manager.
 */
package app.analytics

import android.app.Application
import kotlin.jvm.internal.FunctionReferenceImpl

object ApplicationFactory : FunctionReferenceImpl(1, AnalyticsManager::class.java, "<init>", "<init>(Landroid/app/Application;)V", 0), (Application) -> AnalyticsManager {
    override fun invoke(application: Application) = AnalyticsManager(application)
}
