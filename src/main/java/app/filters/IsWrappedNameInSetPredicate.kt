/*
 * Matches only WrapperDescriptor instances whose JVM name is in READ_ONLY_COLLECTION_NAME_SET.
 */
package app.filters

import descriptors.DeclarationDescriptor
import descriptors.WrapperDescriptor
import util.jvmName

object IsWrappedNameInSetPredicate : (DeclarationDescriptor) -> Boolean {
    override fun invoke(descriptor: DeclarationDescriptor): Boolean {
        return descriptor is WrapperDescriptor &&
                descriptor.jvmName in READ_ONLY_COLLECTION_NAME_SET

    }
}
