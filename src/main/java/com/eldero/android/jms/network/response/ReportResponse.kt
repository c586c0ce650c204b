package com.eldero.android.jms.network.response

/**
 * The push gateway's answer to a report (the "data" string of the gateway response, read by Gson).
 */
data class ReportResponse(val success: Boolean, val code: Long, val message: String?)
