/*
 * Maps a declaration descriptor to the value returned by its fqNameOf call.
 */
package app.filters

import descriptors.DeclarationDescriptor
import naming.fqNameOf

object DescriptorMapper : (DeclarationDescriptor) -> Any {
    override fun invoke(descriptor: DeclarationDescriptor): Any {
        return descriptor
            .fqNameOf()
    }
}
