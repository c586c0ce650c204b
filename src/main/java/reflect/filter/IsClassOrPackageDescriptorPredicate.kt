/*
 * Accepts a value descriptor when the classifier of its type reference is either a package
 * fragment descriptor or a class descriptor.
 */
package reflect.filter

import descriptors.ClassDescriptor
import fragments.PackageFragmentDescriptor
import types.ValueDescriptor

object IsClassOrPackageDescriptorPredicate : (ValueDescriptor) -> Boolean {
  override fun invoke(p: ValueDescriptor): Boolean {
    val type = p.getTypeRef().getClassifier()
    return type is PackageFragmentDescriptor || type is ClassDescriptor
  }
}
