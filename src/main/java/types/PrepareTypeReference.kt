/*
 * A function adapter that passes each KotlinTypeMarker to receiver.prepareType and returns the
 * UnwrappedType it produces.
 */
package types

import org.jetbrains.kotlin.types.UnwrappedType
import org.jetbrains.kotlin.types.model.KotlinTypeMarker
import types.g_2

class PrepareTypeReference(private val receiver: g_2) : (KotlinTypeMarker) -> UnwrappedType {
    override fun invoke(p0: KotlinTypeMarker): UnwrappedType {
        return receiver.prepareType(p0)
    }
}
