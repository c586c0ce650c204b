/*
 * Holds a module together with its compute function and storage manager, and builds
 * scopeForOwnerModule once, at construction.
 */
package compiler.descriptors

class OwnerModuleScopes(
    val module: ModuleDescriptor,
    storageProvider: xe.t_2,
    val computeFunction: (ModuleDescriptor) -> Any?,
    val storageManager: ze.i_2
) {
    val scopeForOwnerModule: xe.k_2

    init {
        // storageProvider must be an xe.p_2, or the cast on the next line throws.
        val lazy = androidx.lifecycle.w0_2(20, this)
        scopeForOwnerModule = xe.k_2(storageProvider as xe.p_2, lazy)
    }

    companion object {
        @JvmField
        val cacheLock = b3.f_2()
    }
}
