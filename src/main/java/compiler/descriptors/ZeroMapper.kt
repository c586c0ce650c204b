/*
 * Maps every ClassId to the constant 0, ignoring its argument.
 */
package compiler.descriptors

import org.jetbrains.kotlin.name.ClassId

object ZeroMapper : (ClassId) -> Any? {
    override fun invoke(classId: ClassId): Any? {
        return 0
    }
}
