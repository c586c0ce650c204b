/*
 * Casts the argument and returns its extension receiver parameter's type, throwing if there is
 * none.
 */
package descriptors

import compiler.descriptors.d_2
import ye.z_2

object ExtensionReceiverTypeMapper : (Any?) -> z_2 {
    override fun invoke(p1: Any?): z_2 {
        return (p1 as d_2).extensionReceiverParameter!!.type
    }
}
