package com.eldero.android.app.router.impl

import com.eldero.android.app.router.bean.RouterBean

/**
 * 模块名及其路由列表
 */
data class ModuleRouterBean(
    val moduleName: String,
    val routerMap: List<RouterBean>
)
