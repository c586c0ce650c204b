/*
 * Specialises IComponentCenter for IComponentHostFragment and adds no members of its own.
 */
package com.eldero.android.app.router.fragment

import com.eldero.android.app.router.support.IComponentCenter

interface IComponentCenterFragment : IComponentCenter<IComponentHostFragment> {
}
