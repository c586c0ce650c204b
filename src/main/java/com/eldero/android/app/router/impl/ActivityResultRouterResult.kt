package com.eldero.android.app.router.impl

import com.eldero.android.app.router.bean.ActivityResult

data class ActivityResultRouterResult(
    val routerResult: RouterResult,
    val activityResult: ActivityResult
)
