package com.eldero.android.platform.network.request

enum class RequestMethod { GET, POST }
