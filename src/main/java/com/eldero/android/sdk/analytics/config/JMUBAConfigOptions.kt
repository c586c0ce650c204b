package com.eldero.android.sdk.analytics.config

import kotlinx.serialization.Serializable

/**
 * 数据采集SDK配置信息
 * @param enableLog 日志打印开关
 * @param serverUrl 上报数据接口
 * @param channelID 渠道编号
 * @param siteName 市名称
 * @param siteId 市id
 * @param appVersion app版本
 * @param appName app名称
 * @param enableTrackAppStart 开启应用启动状态采集
 * @param enableTrackAppViewScreen 开启页面浏览采集
 * @param enableAutoTrackAppCrash 开启应用崩溃数据采集
 * @param enableSdk SDK开关
 *
 */
@Serializable
data class JMUBAConfigOptions(
    val enableLog: Boolean,
    val serverUrl: String,
    val channelID: String,
    val siteName: String,
    val siteId: String,
    val appName: String,
    val appVersion: String,
    val enableTrackAppStart: Boolean = true,
    val enableTrackAppViewScreen: Boolean = true,
    val enableAutoTrackAppCrash: Boolean = true,
    val enableSdk:Boolean=true,
)
