/*
 * Returns type.B0().a() cast to g_2, or null if the cast fails.
 */
package reflect

import compiler.descriptors.g_2
import ye.z_2

object ClassifierCaster : (z_2) -> g_2? {

    override fun invoke(type: z_2): g_2? {
        return type.B0().a().let {
            it as? g_2
        }
    }
}
