/*
 * Returns whatever e() yields for the given n_2, which may be null.
 */
package reflect

import re.n_2

object ValueExtractor : (n_2) -> Any? {

    override fun invoke(value: n_2): Any? {
        return value.e()
    }
}
