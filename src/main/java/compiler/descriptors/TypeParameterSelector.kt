/*
 * Casts a descriptor to CallableDescriptor and returns kc.q.t1 of its typeParameters; non-callable
 * descriptors throw ClassCastException.
 */
package compiler.descriptors

object TypeParameterSelector : (Descriptor) -> Any? {
    override fun invoke(descriptor: Descriptor): Any? {
        val typeParameters = (descriptor as CallableDescriptor).typeParameters
        return kc.q.t1(typeParameters)
    }
}
