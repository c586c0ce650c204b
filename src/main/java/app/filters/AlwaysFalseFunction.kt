/*
 * A function object that answers false for any receiver.
 */
package app.filters

object AlwaysFalseFunction : (Any) -> Boolean {
    override fun invoke(receiver: Any): Boolean {
        return false
    }
}
