/*
 * A singleton (String) -> Unit function whose invoke ignores the given string and does nothing.
 */
package app.analytics

internal object EmptyStringLambda2 : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
