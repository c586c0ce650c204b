package com.eldero.android.app.router.impl.interceptor

/** A global route interceptor; no module in this app declares any. */
class InterceptorBean
