/*
 * Logs a string from the launch extras, observes the channel view model's list and starts a
 * channel load for the configured site; the load's result reaches this screen only through
 * channelsLiveData, which initData observes.
 */
package com.eldero.jmportal.business.channel.ui

import android.util.Log

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import app.channel2.CallbackObserver
import app.channel2.ChannelViewModel
import app.channel2.ExtraStringReader

import app.prefs2.AppConfig

import com.eldero.android.platform.architecture.ui.state.StateHolder
import com.eldero.android.platform.serializer.delegate.lazyField
import com.eldero.jmportal.base.base.BaseJMPortalActivity
import com.eldero.jmportal.business.channel.databinding.ChannelActivityMainBinding

import kotlinx.coroutines.launch

class TestActivity : BaseJMPortalActivity<StateHolder, ChannelActivityMainBinding>(){

    val test : String by lazyField(ExtraStringReader(2))

    val viewModel: ChannelViewModel by viewModels()

    override fun initData() {
        Log.i("demo","打印接受参数==="+test)
        // Using the activity as lifecycle owner lets LiveData stop delivering updates once this
        // screen is destroyed.
        viewModel.channelsLiveData.observe(this, CallbackObserver())
    }

    override fun onReceive() {

    }

    override fun onTransmit() {
        Log.i("demo","进入transmit")

        // The site id is read before launching, so the load uses the value current at this call.
        val id = AppConfig.siteId
        // The load runs in the view model's scope, not the activity's
        viewModel.viewModelScope.launch {
            viewModel.loadList(id)
        }
    }
}
