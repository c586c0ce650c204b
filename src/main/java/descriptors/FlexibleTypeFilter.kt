/*
 * Casts the argument to n1_2 and reports whether it is an e0_2.
 */
package descriptors

import ye.e0_2
import ye.n1_2

object FlexibleTypeFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return (p1 as n1_2) is e0_2
    }
}
