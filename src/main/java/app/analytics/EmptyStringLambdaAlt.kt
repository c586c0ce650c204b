/*
 * A singleton string callback whose invoke discards its argument and returns Unit.
 */
package app.analytics

internal object EmptyStringLambdaAlt : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
