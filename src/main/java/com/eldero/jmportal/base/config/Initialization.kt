/*
 * Holds the app's start-up settings as one immutable value: a required version name, plus optional
 * strings for the HTTP domain, site, district, user-agent suffix and JIS single sign-on endpoints,
 * each empty unless given.
 */
package com.eldero.jmportal.base.config

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Initialization(

    /**
     * 版本名
     */
    val versionName: String,

    /**
     * HTTP域名
     */
    val httpUrl: String = "",

    /**
     * 移动端ID
     */
    val mobileId: String = "",

    /**
     * 站点ID
     */
    val siteId: String = "",

    /**
     * 站点名
     */
    val siteName: String = "",

    /**
     * 行政区划ID
     */
    val districtId: String = "",

    /**
     * 追加UserAgent
     */
    val appendUserAgent: String = "",

    /**
     * JIS-SSO授权登录URL
     */
    val jisLoginUrl: String = "",

    /**
     * JIS-SSO授权登录Component名称
     */
    val jisLoginComponentName: String = "",

    /**
     * JIS用户中心URL
     */
    val jisUserCenterUrl: String = ""

)
