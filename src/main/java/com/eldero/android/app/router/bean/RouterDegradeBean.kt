package com.eldero.android.app.router.bean

/** A fallback for a route; no module in this app declares any. */
class RouterDegradeBean
