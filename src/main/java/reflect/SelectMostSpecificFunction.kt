/*
 * An identity function that returns its s0_2 argument unchanged.
 */
package reflect

import md.s0_2

object SelectMostSpecificFunction : (s0_2) -> s0_2 {

    override fun invoke(selectMostSpecificInEachOverridableGroup: s0_2): s0_2 {
        return selectMostSpecificInEachOverridableGroup
    }
}
