/*
 * Predicate whose test depends on kind. Kind 0 checks he.c_2 candidates against target; any other
 * value delegates to kd.h_2.b(target).
 */
package compiler.descriptors

class MatchFilter(val target: he.c_2, val kind: Int) : (Any) -> Boolean {
    override fun invoke(o: Any): Boolean {
        when (kind) {
            0 -> {
                val candidate = o as he.c_2
                // Rejects a candidate whose d() is true; otherwise it accepts when e() equals
                // target.
                return !candidate.d() && candidate.e() == target
            }
            else -> {
                val holder = o as kd.h_2
                return holder.b(target)
            }
        }
    }
}
