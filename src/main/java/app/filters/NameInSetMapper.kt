/*
 * Tests whether a descriptor's JVM name is in READ_ONLY_COLLECTION_NAME_SET, without checking its
 * type.
 */
package app.filters

import descriptors.DeclarationDescriptor
import util.jvmName

object NameInSetMapper : (DeclarationDescriptor) -> Boolean {
    override fun invoke(descriptor: DeclarationDescriptor): Boolean {
        return descriptor.jvmName in READ_ONLY_COLLECTION_NAME_SET
    }
}
