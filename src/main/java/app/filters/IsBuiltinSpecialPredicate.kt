/*
 * Tests whether a built-in declaration has a special JVM signature found among its overridden
 * members.
 */
package app.filters

import builtins.isBuiltIn
import descriptors.DeclarationDescriptor
import resolve.findFirstOverridden
import util.jvmName

object IsBuiltinSpecialPredicate : (DeclarationDescriptor) -> Boolean {
    override fun invoke(descriptor: DeclarationDescriptor): Boolean {
        if (!descriptor.isBuiltIn()) {
            return false
        }

        // Only names in SPECIAL_FQ_NAMES trigger the search, and the search keeps the first
        // overridden member that passes IsWrappedNameInSetPredicate.
        val jvmString = SPECIAL_FQ_NAMES.let {
            if (descriptor.name in it) {
                descriptor.findFirstOverridden(IsWrappedNameInSetPredicate)
            } else {
                null
            }?.jvmName
        }
        // 0 when no matching overridden signature was found
        val special = jvmString?.let {
            // Any JVM string outside SET_JVM_STRINGS must be a key of
            // MAP_JVM_STRINGS_TO_SPECIAL_KIND, because getValue throws otherwise.
            when (it) {
                in SET_JVM_STRINGS -> 1
                else -> if (MAP_JVM_STRINGS_TO_SPECIAL_KIND.getValue(it) == SpecialKind.NULL) 3 else 2
            }
        } ?: 0

        // Kinds 1, 2 and 3 all count as special, so the result is true whenever a JVM string was
        // found.
        return special != 0
    }
}
