/*
 * Handles channel intents by loading data on the IO context through withIO, then sending back a
 * new intent of the same type that carries the loaded data. Token refresh is handed to the login
 * user service, which is resolved lazily.
 */
package com.eldero.jmportal.business.channel.domain

import intent.ChannelIntent
import intent.ChannelList
import intent.ChannelTree
import intent.NoticeResult
import intent.RefreshToken
import com.eldero.android.app.jim.base.domain.GNetMVIDispatcher
import com.eldero.android.platform.network.utils.withIO
import login.LoginModules
import request.loadChannelTree
import request.loadChannels
import request.loadNotice

/**
 * 频道相关的请求实现
 */
class ChannelRequester : GNetMVIDispatcher<ChannelIntent>() {
    /**
     * Created only on the first RefreshToken intent.
     */
    private val tokenProvider = lazy(LoginModules.userServiceProvider)
    override suspend fun onHandle(intent: ChannelIntent) {
        when (intent) {
            //请求所有频道
            is ChannelList -> {
                val siteId = intent.siteId
                val channels = withIO { loadChannels(siteId) }
                // The reply pairs the requested siteId with the loaded channels.
                sendResult(ChannelList(siteId, channels))
            }
            //请求指定频道
            is ChannelTree -> {
                val siteId = intent.siteId
                val channelTree = withIO { loadChannelTree(siteId) }
                sendResult(ChannelTree(siteId, channelTree))
            }


            is NoticeResult -> {
                val notice = withIO { loadNotice() }
                sendResult(NoticeResult(notice))
            }
            //刷新Token
            is RefreshToken -> tokenProvider.value?.requestRefreshToken()

        }
    }
}
