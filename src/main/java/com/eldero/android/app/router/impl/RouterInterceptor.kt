package com.eldero.android.app.router.impl

/** A named route interceptor; no module in this app declares any. */
interface RouterInterceptor
