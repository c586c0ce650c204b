/*
 * Singleton function mapping a Descriptor to whatever its getKey() returns.
 */
package app.reflect3

import compiler.descriptors.Descriptor
import kotlin.jvm.internal.Lambda

internal object KeyExtractor: Lambda<Any?>(1), (Descriptor) -> Any?
{
    
    
    override fun invoke(it: Descriptor): Any?
    {
        return it.getKey()
    }
}
