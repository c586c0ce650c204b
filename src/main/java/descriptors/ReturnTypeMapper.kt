/*
 * Casts the argument and returns its return type, throwing when that type is null.
 */
package descriptors

import compiler.descriptors.d_2
import ye.z_2

object ReturnTypeMapper : (Any?) -> z_2 {
    override fun invoke(p1: Any?): z_2 {
        return (p1 as d_2).returnType!!
    }
}
