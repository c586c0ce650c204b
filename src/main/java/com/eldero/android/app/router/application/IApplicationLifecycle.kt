package com.eldero.android.app.router.application

/** A hook a module runs with the application; no module in this app declares any. */
interface IApplicationLifecycle
