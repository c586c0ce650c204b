/*
 * Accepts a value descriptor only when its type's classifier is a class descriptor whose
 * containing declaration is a package fragment descriptor.
 */
package reflect.filter

import descriptors.ClassDescriptor
import fragments.PackageFragmentDescriptor
import types.ValueDescriptor

object IsFunctionDescriptorPredicate : (ValueDescriptor) -> Boolean {
  override fun invoke(p1: ValueDescriptor): Boolean {
    val type = p1.getTypeRef().getClassifier()
    return type is ClassDescriptor && type.getContainingDeclaration() is PackageFragmentDescriptor
  }
}
