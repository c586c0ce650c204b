/*
 * Maps a declaration descriptor to the fqNameOf result of its owner rather than of the descriptor
 * itself.
 */
package app.filters

import descriptors.DeclarationDescriptor
import naming.fqNameOf
import resolve.getOwner

object DescriptorOwnerMapper : (DeclarationDescriptor) -> Any {
    override fun invoke(descriptor: DeclarationDescriptor): Any {
        return descriptor
            .getOwner()
            .fqNameOf()
    }
}
