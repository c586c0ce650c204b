/*
 * Returns true only when B0().a() yields a classifier whose name equals d_2.f.f() and whose c_2.c
 * value equals d_2.f.
 */
package descriptors

import id.d_2
import app.reflect3.c_2
import ye.n1_2

object MatchingFunctionFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        val classifierDescriptor = (p1 as n1_2).B0().a() ?: return false
        return classifierDescriptor.name == d_2.f.f() &&
            c_2.c(classifierDescriptor) == d_2.f
    }
}
