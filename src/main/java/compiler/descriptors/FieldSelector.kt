/*
 * Casts a member descriptor to md.i0_2 and returns its e; any other type throws
 * ClassCastException.
 */
package compiler.descriptors

object FieldSelector : (MemberDescriptor) -> Any? {
    override fun invoke(descriptor: MemberDescriptor): Any? {
        return (descriptor as md.i0_2).e
    }
}
