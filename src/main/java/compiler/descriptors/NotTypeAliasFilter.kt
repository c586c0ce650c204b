/*
 * Predicate that accepts every descriptor except AliasDescriptor instances.
 */
package compiler.descriptors

object NotTypeAliasFilter : (Descriptor) -> Boolean {
    override fun invoke(descriptor: Descriptor): Boolean {
        return descriptor !is AliasDescriptor
    }
}
