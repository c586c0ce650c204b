/*
 * Maps a ClassId to its outerClassId, as a plain function object over ClassId.
 */
package compiler.descriptors

import org.jetbrains.kotlin.name.ClassId

object OuterClassIdGetter : (ClassId) -> Any? {
    override fun invoke(classId: ClassId): Any? {
        return classId.outerClassId
    }
}
