/*
 * Predicate that accepts only descriptors that are CallableDescriptor instances.
 */
package compiler.descriptors

object CallableFilter : (Descriptor) -> Boolean {
    override fun invoke(descriptor: Descriptor): Boolean {
        return descriptor is CallableDescriptor
    }
}
