package com.eldero.android.app.router.bean

/** A route a module declares; no module in this app declares any. */
class RouterBean
