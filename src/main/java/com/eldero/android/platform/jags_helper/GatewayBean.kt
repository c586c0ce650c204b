package com.eldero.android.platform.jags_helper

/**
 * 接口网关参数
 * app_id	应用ID
 * interface_id	接口ID
 * biz_content	业务请求参数
 * header	接口请求头信息
 * version	版本号
 * charset	字符编码
 * timestamp	时间戳
 * origin	请求来源，0：PC；1：APP；2：支付宝；3：微信；
 */

data class GatewayBean(
    val appUniqueId: String,
    val interfaceUniqueId: String,
    val bizContent: String = "{}",
    val header: String = "{}",
    val version: String = "1.0",
    val charset: String = "UTF-8",
    val timestamp: String,
    val origin: InterfaceOrigin = InterfaceOrigin.APP,
)
