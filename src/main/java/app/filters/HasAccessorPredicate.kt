/*
 * Tests whether a property descriptor is built in and has an overridden member that matches the
 * predicate built by e1_2.
 */
package app.filters

import androidx.lifecycle.e1_2
import builtins.isBuiltIn
import descriptors.DeclarationDescriptor
import members.PropertyDescriptor
import resolve.findFirstOverridden

object HasAccessorPredicate : (DeclarationDescriptor) -> Boolean {
    override fun invoke(descriptor: DeclarationDescriptor): Boolean {
        // The cast throws ClassCastException for anything that is not a PropertyDescriptor, so
        // callers must pass properties only.
        val property = descriptor as PropertyDescriptor
        // The overridden-member predicate captures the property itself
        return property.isBuiltIn()
                && property.findFirstOverridden(e1_2(17, property)) != null
    }
}
