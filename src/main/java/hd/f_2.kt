package hd

import kc.s_2
import re.h_2
import xe.t_2

/**
 * Member scope of a function class; its declared functions depend on the function kind.
 */
class f_2(
    storageManager: t_2,
    containingClass: c_2
) : h_2(storageManager, containingClass) {
    override fun h(): List<*> {
        val functionClass = this.b as c_2
        // Only ordinals 0 and 1 yield functions, differing only in the flag passed to b3.f_2.b.
        // Other kinds return s_2.a.
        when (functionClass.g.ordinal) {
            0 -> return va.c_2.t0(b3.f_2.b(functionClass, false))

            1 -> return va.c_2.t0(b3.f_2.b(functionClass, true))

            else -> return s_2.a
        }
    }
}
