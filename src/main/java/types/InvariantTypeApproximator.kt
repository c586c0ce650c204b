/*
 * Overrides e to approximate a type with INVARIANT variance. The marker is converted through
 * context.Q to a KotlinType, passed to the approximator, and mapped back by context.l, and a null
 * result throws.
 */
package types

import bf.g_2
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.model.KotlinTypeMarker
import ye.c_2
import ye.j1_2
import ye.o1_2
import ye.x0_2
import types.b_2

internal class InvariantTypeApproximator(
    private val context: b_2,
    private val approximator: j1_2
) : c_2() {
    override fun e(state: x0_2, type: KotlinTypeMarker): g_2 {
        val kotlinType = context.Q(type) as KotlinType
        return context.l(approximator.i(kotlinType, o1_2.INVARIANT))!!
    }
}
