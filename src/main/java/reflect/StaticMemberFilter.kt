/*
 * Casts the member to y_2 and reports whether the modifiers of c() include static.
 */
package reflect

import java.lang.reflect.Modifier
import pd.y_2
import yd.m_2

object StaticMemberFilter : (m_2) -> Boolean {

    override fun invoke(member: m_2): Boolean {
        return Modifier.isStatic((member as y_2).c().modifiers)
    }
}
