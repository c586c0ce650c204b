/*
 * Shows a site's channels as tabs, each backed by a React Native fragment. onTransmit sends the
 * notice, channel tree and token requests to ChannelRequester, whose results go to
 * ChannelApiResultHandler, built with this activity. setupChannelTabs turns a channel list into
 * tabs, styled from each channel's JSON propertyContent, and clears the old fragments. Selecting a
 * tab calls showFragment, which creates each GSReactFragment once, keeps it in `fragments` by
 * index and hides the others. Bus events update the area text and the bottom bar, select tabs or
 * fetch the channel list again.
 */
package com.eldero.jmportal.business.channel.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.request.ImageRequest
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.google.android.material.tabs.TabLayout
import com.eldero.android.platform.architecture.ui.state.StateHolder
import com.eldero.android.platform.eventbus.onEvent
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.serializer.delegate.lazyField
import com.eldero.android.platform.statusbar.getStatusBarHeight
import com.eldero.android.platform.statusbar.immersive
import com.eldero.jmportal.base.base.BaseJMPortalActivity
import com.eldero.jmportal.base.base.GSReactFragment
import com.eldero.jmportal.business.channel.R
import com.eldero.jmportal.business.channel.data.model.Channel
import com.eldero.jmportal.business.channel.databinding.ChannelActivityMainBinding
import com.eldero.jmportal.business.channel.domain.ChannelRequester
import app.prefs2.AppConfig
import app.device.LocationHelper
import app.status.TipDialogBuilder
import event.AddressEvent
import app.channel3.ChannelFlags
import kotlinx.coroutines.launch
import app.push2.NetworkUtils
import org.json.JSONObject
import app.util2.PrefsStore
import intent.ChannelList
import intent.ChannelTree
import intent.NoticeResult
import intent.RefreshToken
import app.channel2.ChannelApiResultHandler
import holder.IntHolder
import holder.LoginEvent
import holder.MessageHolder
import app.util3.AppUtils

/**
 * Implementing DefaultHardwareBackBtnHandler lets the React fragments hand a back press they do
 * not use back to this activity through invokeDefaultOnBackPressed.
 */
class ChannelMainActivity : BaseJMPortalActivity<StateHolder, ChannelActivityMainBinding>(),
    DefaultHardwareBackBtnHandler {

    /**
     * Scoped to this activity; handlers reach it through getChannelRequester to send requests.
     */
    private val channelViewModel by viewModels<ChannelRequester>()

    /**
     * Milliseconds of the last back press. Starting at 0 makes the first press always show the
     * toast, because 0 + 2000 is far below the current time.
     */
    private var lastBackPressTime: Long = 0

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val emptyChannels by lazy { ArrayList<Channel>() }
    private val emptyFragments by lazy { SparseArray<Fragment>() }

    private val clickInterval = 500L

    private val popupMenu by lazy { PopupMenu(this, binding.tlChannel) }

    fun getChannelRequester() = channelViewModel

    /**
     * Read lazily from the intent extras, "" when missing. onNewIntent replaces it, so later
     * requests and new fragment bundles use the new site.
     */
    var siteId: String by lazyField { intent.getStringExtra("siteId") ?: "" }
        private set

    var siteName: String by lazyField { intent.getStringExtra("siteName") ?: "" }
        private set

    /**
     * The last non-empty list given to setupChannelTabs; showFragment indexes it by tab position,
     * so the index must stay below its size.
     */
    private var channels: List<Channel> = ArrayList()
    /**
     * Fragments by tab index, filled by showFragment. Each rebuild in setupChannelTabs removes and
     * clears them, so the new channel list gets new fragments.
     */
    private val fragments = SparseArray<Fragment>()

    // 选中tab的字体大小
    private var selectFontSize = 0f

    // 未选中tab的字体大小
    private var unselectFontSize = 0f

    // 记录默认选中位置为0
    private var currentPosition = 0

    // 设置tab背景颜色
    private var tabBackgroundColor = ""

    // 设置tab背景图片
    private var tabBackgroundImage = ""

    // The spinner tip dialog (as app/channel2 builds it); back can close it.
    val loadingDialog by lazy { TipDialogBuilder(this).apply { type = 1; message = "加载中" }.build(true) }

    override fun onTransmit() {
        // Offline only shows the status view; the requests below are still sent.
        if (!NetworkUtils.isNetworkConnected()) {
            binding.statusView.showStatus()
        }
        // The channels are asked for once the notice is answered (ChannelApiResultHandler).
        getChannelRequester().transmit(NoticeResult(null))
        getChannelRequester().transmit(ChannelTree(siteId, null))
        // The token is refreshed after the notice and tree requests are sent, in this order on
        // every call, including each refresh and each new intent.
        getChannelRequester().transmit(RefreshToken)
    }

    /**
     * Stored channels render as from the cache; the gateway's list (empty when it failed) lets an
     * empty result show the loading dialog. The notice comes through the same handler.
     */
    override fun onReceive() {
        // Results of every request sent above arrive in ChannelApiResultHandler, which is given
        // this activity so it can call setupChannelTabs, requestChannels and loadingDialog.
        getChannelRequester().receive(this, ChannelApiResultHandler(this))

        // AddressEvent comes from LocationActivity; a null address shows the placeholder,
        // otherwise the address's locality.
        onEvent<AddressEvent> {
            val address = it.address
            if (address == null) {
                binding.tvArea.text = "暂无"
            } else {
                binding.tvArea.text = address.locality
            }
        }

        // After a login the bottom bar is read again from preferences and the current site's
        // channel list is asked for again.
        onEvent<LoginEvent> {
            updateBottomBar()
            getChannelRequester().transmit(ChannelList(siteId, null))
        }

        // The bottom-bar setting ("1" shows) toggles the bar and its height spacer together, so
        // they never disagree.
        onEvent<MessageHolder> {
            val visible = it.message == "1"
            binding.bottomCl.isVisible = visible
            binding.vFlHeight.isVisible = visible
        }

        // Only the string "changeChannel" acts: the first tab is selected before the list is
        // fetched again; any other string is ignored.
        onEvent<String> {
            if (it == "changeChannel") {
                binding.tlChannel.getTabAt(0)?.select()
                getChannelRequester().transmit(ChannelList(siteId, null))
            }
        }

        // changeTab from JS selects that tab; an index past the tabs is skipped.
        onEvent<IntHolder> {
            // A negative value passes this check, but TabLayout.getTabAt returns null for it, so
            // no tab is selected.
            if (it.value < binding.tlChannel.tabCount) {
                binding.tlChannel.getTabAt(it.value)?.select()
            }
        }
    }

    /** Fetches the site's channels again (after the notice is closed). */
    fun requestChannels() = getChannelRequester().transmit(ChannelList(siteId, null))

    /**
     * Called from initView and on each LoginEvent. Only the stored value "1" shows the bar and
     * spacer; the "" default hides both.
     */
    fun updateBottomBar() {
        try {
            val dataStr = PrefsStore.getInstance().getString("sp_is_show_main_bottom", "")
            LogDog.i("ChannelBottom", "dataState2:" + dataStr)
            binding.bottomCl.isVisible = dataStr == "1"
            binding.vFlHeight.isVisible = dataStr == "1"
        } catch (ex: Exception) {
            // the bottom bar keeps its current visibility
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.i("ChannelMain", "onSaveInstanceState: ")
        // super is not called, so fragment state is not saved
    }

    /**
     * Calls the base class's onBackPressed, so a back press handed over by React closes the screen
     * without this class's double-press check.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * A new Coil ImageLoader is built per call. The result's drawable can be null when the request
     * fails, and a thrown exception also gives null, so callers must accept a null image.
     */
    private suspend fun loadDrawable(url: String?): Drawable? {
        return try {
            val imageLoader = ImageLoader.Builder(this).build()
            val request = ImageRequest.Builder(this).data(url).build()
            imageLoader.execute(request).drawable
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The site fields are replaced before onTransmit runs, so every request goes to the new site.
     * The old site's fragments stay until setupChannelTabs rebuilds the tabs from the new result.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        siteId = intent?.getStringExtra("siteId") ?: ""
        siteName = intent?.getStringExtra("siteName") ?: ""
        Log.i("ChannelMain", "onNewIntent: siteId=$siteId")
        lifecycleScope.launch {
            onTransmit()
        }
    }

    /**
     * Same requests as a new intent, started from the status view's refresh and from the tvTest
     * click.
     */
    private fun refresh() {
        lifecycleScope.launch {
            onTransmit()
        }
    }

    /**
     * Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and a set of colour names
     * such as "red"; a string like "rgb(255,0,0)" raises IllegalArgumentException and gives null
     * here.
     */
    private fun parseColorOrNull(color: String): Int? =
        try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }

    private var startTime = 0L
    /**
     * A null or empty list shows the status view when offline; when online and not from the cache
     * it shows the loading dialog, only if ChannelFlags holds an empty flag for this site. An
     * empty list from the cache changes nothing. A non-empty list hides the status view and
     * becomes `channels`; more than one channel builds tabs, exactly one hides the tab bar and
     * shows fragment 0 directly.
     */
    fun setupChannelTabs(channels: List<Channel>?, fromCache: Boolean) {
        if (channels.isNullOrEmpty()) {
            if (!NetworkUtils.isNetworkConnected()) {
                binding.statusView.showStatus()
            } else if (!fromCache) {
                if (ChannelFlags.getChannelFlag(siteId) == "") {
                    loadingDialog.show()
                }
            }
        } else {
            binding.statusView.visibility = View.GONE
            this.channels = channels
            val itemCount = channels.size

            if (itemCount > 1) {
                val channels = this.channels
                binding.tlChannel.visibility = View.VISIBLE
                binding.tlChannel.removeAllTabs()

                // Each old fragment is removed in its own transaction before the map is cleared,
                // so showFragment adds new fragments for the new list.
                for (i in 0 until fragments.size()) {
                    val fragment: Fragment = fragments.valueAt(i)
                    supportFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
                }
                fragments.clear()
                channels.forEachIndexed { i, item ->
                    val tabView = LayoutInflater.from(this)
                        .inflate(R.layout.channel_tab_layout, binding.tlChannel, false)
                    val tabIv: ImageView = tabView.findViewById(R.id.tab_iv)
                    val tabTv: TextView = tabView.findViewById(R.id.tab_tv)
                    // A channel name starting with "科普" shows kpqIv and makes this tab's icon
                    // INVISIBLE, so the icon keeps its space in the tab.
                    if (item.name!!.startsWith("科普")) {
                        binding.kpqIv.visibility = View.VISIBLE
                        tabIv.visibility = View.INVISIBLE
                    }
                    val firstPic = item.firstPic
                    val defaultTabCompoundPic = item.compoundPic
                    val unCheckedState = IntArray(0)
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_selected), // 选中状态
                        intArrayOf(android.R.attr.state_pressed), // 按下状态
                        unCheckedState // 未选中状态
                    )

                    // Both images load in one coroutine, the selected one first. The tab is added
                    // before they arrive, and a failed load leaves a null drawable for that state.
                    lifecycleScope.launch {
                        val selectedDrawable = loadDrawable(firstPic)
                        val normalDrawable = loadDrawable(defaultTabCompoundPic)
                        // StateListDrawable uses the first entry that matches, so the empty state
                        // set, which matches any state, must be added last; selected and pressed
                        // show firstPic, every other state shows compoundPic.
                        tabIv.setImageDrawable(StateListDrawable().apply {
                            addState(states[0], selectedDrawable)
                            addState(states[1], selectedDrawable)
                            addState(states[2], normalDrawable)
                        })
                    }
                    tabTv.text = item.name
                    val propertyContent = item.propertyContent
                    if (propertyContent != null) {
                        val propertyContentObj = propertyContent.takeIf { it.isNotEmpty() }
                        if (propertyContentObj != null) {
                            val jsonObj = JSONObject(propertyContentObj)

                            // 选中tab的字体大小
                            val selectStylefontSize =
                                jsonObj.optString("selectStylefont-size", "")
                            // "px" is stripped before parsing, so "28px" gives 28f and "large"
                            // gives 0f. These fields are shared by all tabs, so the last channel
                            // whose JSON is parsed sets the sizes every tab uses; a size of 0 is
                            // never applied.
                            selectFontSize = selectStylefontSize.replace("px", "").toFloatOrNull() ?: 0f
                            // 未选中tab的字体大小
                            val notSelectStylefontSize =
                                jsonObj.optString("unSelectStylefont-size", "")
                            unselectFontSize =
                                notSelectStylefontSize.replace("px", "").toFloatOrNull() ?: 0f
                            // 选中tab的字体颜色
                            val selectStylecolor =
                                jsonObj.optString("selectStylecolor", "")
                            // 未选中tab的字体颜色
                            val notSelectStylecolor =
                                jsonObj.optString("unSelectStylecolor", "")

                            // 科普圈平台 tab信息
                            val kjGridSizewidth = jsonObj.optString("gridSizewidth", "")
                            // For example "80px" gives 80; with a height over 0 as well, the icon
                            // is sized to dipToPx(40f), half the value, in dp. Either value at 0
                            // keeps the layout's size.
                            val kjGridSizeW = kjGridSizewidth.replace("px", "").toIntOrNull() ?: 0
                            val kjGridSizeheight = jsonObj.optString("gridSizeheight", "")
                            val kjGridSizeH = kjGridSizeheight.replace("px", "").toIntOrNull() ?: 0
                            val kjBgColor =
                                jsonObj.optString("componentStylebackground-color", "")
                            // Overwritten for each channel that has propertyContent, even with ""
                            // when the key is absent, so the last such channel decides the tab bar
                            // background.
                            tabBackgroundColor = kjBgColor
                            val kjBgImg =
                                jsonObj.optString("componentStylebackground-image", "")
                            tabBackgroundImage = kjBgImg

                            if (kjGridSizeW > 0 && kjGridSizeH > 0) {
                                tabIv.layoutParams.width = AppUtils.dipToPx(kjGridSizeW / 2f)
                                tabIv.layoutParams.height = AppUtils.dipToPx(kjGridSizeH / 2f)
                            }

                            // Both colours are required. A colour that Color.parseColor cannot
                            // parse leaves the layout's text colour.
                            if (selectStylecolor.isNotEmpty()) {
                                if (notSelectStylecolor.isNotEmpty()) {
                                    val slectColor = parseColorOrNull(selectStylecolor)
                                    val notSlectColor = parseColorOrNull(notSelectStylecolor)
                                    if (slectColor != null && notSlectColor != null) {
                                    // The colour list uses the first state that matches, so the
                                    // empty state, meaning any other state, comes last and takes
                                    // the unselected colour.
                                    val textColor = ColorStateList(
                                        arrayOf(  // 三种颜色对三种状态进行设置
                                            intArrayOf(
                                                android.R.attr.state_selected
                                            ), intArrayOf(
                                                android.R.attr.state_pressed
                                            ), IntArray(0)
                                        ), intArrayOf(
                                            slectColor,
                                            slectColor,
                                            notSlectColor
                                        )
                                    )
                                    tabTv.setTextColor(textColor)
                                    }
                                }
                            }
                        }
                    }
                    val tab = binding.tlChannel.newTab()
                    tab.customView = tabView
                    // Selecting the first tab as it is added fires the listener from initView,
                    // because removeAllTabs cleared the selection. That listener calls
                    // showFragment(0) and sets the selected font size parsed so far.
                    binding.tlChannel.addTab(tab, i == 0)
                }

                // A colour takes precedence over an image; an unparsable colour leaves the current
                // background and does not fall back to the image.
                if (tabBackgroundColor.isNotEmpty()) {
                    //设置背景颜色
                    parseColorOrNull(tabBackgroundColor)?.let { binding.tlChannel.setBackgroundColor(it) }
                } else if (tabBackgroundImage.isNotEmpty()) {
                    //设置背景图片
                    lifecycleScope.launch {
                        val drawable = loadDrawable(tabBackgroundImage) ?: return@launch
                        // A drawable made from constantState is a separate instance that shares
                        // the image state; without a constantState the loaded drawable is used as
                        // it is. The bar height is then set to 46dp.
                        val newDrawable = drawable.constantState?.newDrawable() ?: drawable
                        binding.tlChannel.background = newDrawable
                        binding.tlChannel.layoutParams.height =
                            AppUtils.dipToPx(46f)
                    }
                }
            } else {
                // With one channel no tab is selected, so the listener never runs; the old
                // fragments are removed and fragment 0 is shown directly.
                binding.tlChannel.removeAllTabs()
                binding.tlChannel.visibility = View.GONE

                for (i in 0 until fragments.size()) {
                    val fragment = fragments.valueAt(i)
                    supportFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
                }
                fragments.clear()

                showFragment(0)
            }
        }
    }

    override fun initData() {
        // The status view's refresh action sends all requests again through refresh.
        binding.statusView.setOnRefreshListener {
            refresh()
        }
    }

    override fun initView() {
        super.initView()
        immersive()

        // Text sizes go through TextView.textSize, which takes sp, and are applied only when the
        // parsed size is over 0. currentPosition tracks the selected tab.
        binding.tlChannel.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPosition = tab.position
                showFragment(tab.position)
                if (selectFontSize > 0) {
                    tab.customView?.findViewById<TextView>(R.id.tab_tv)?.textSize = selectFontSize
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (unselectFontSize > 0) {
                    tab.customView?.findViewById<TextView>(R.id.tab_tv)?.textSize = unselectFontSize
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        lifecycleScope.launch {
            LocationHelper.getInstance().disposeLocation()
        }
        updateBottomBar()
        binding.tvTest.visibility = View.GONE
        binding.tvTest.setOnClickListener {
            startTime = 0L
            refresh()
        }
    }

    /**
     * Two presses within 2000 ms leave the screen. Every press stores its time: a press at t and
     * another at t + 1500 ms exits, while presses 2500 ms apart only show the toast each time.
     */
    override fun onBackPressed() {
        when {
            (lastBackPressTime + 2000) > System.currentTimeMillis() -> {
                super.onBackPressed()
                finish()
            }
            else -> {
                Toast.makeText(this, R.string.apply_exit, Toast.LENGTH_SHORT).show()
            }
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * All cached fragments are hidden and the one at index is shown in one transaction. A missing
     * one is created with this site's values, tagged with the index and stored, so switching back
     * keeps its state. The status bar height is passed in dp.
     */
    private fun showFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.let { list ->
            for (i in 0 until list.size()) {
                val fragment: Fragment = list.valueAt(i)
                transaction.hide(fragment)
            }
            val fragment: Fragment? = list.get(index)
            fragment?.let { transaction.show(it) } ?: run {
                val bundle = Bundle().apply {
                    putString("siteId", siteId)
                    putString("siteName", siteName)
                    putString("mobileId", AppConfig.mobileId)
                    putString("hostUrl", AppConfig.httpUrl)
                    putString("version", AppConfig.versionName)
                    putString("channelId", channels[index].id)
                    putString("colIds", channels[index].colIds)
                    putInt("statusBarHeight", AppUtils.pxToDp(getStatusBarHeight(this@ChannelMainActivity)))
                }
                val reactFragment = GSReactFragment.newInstance("PlatformProject", bundle, true, index)
                transaction.add(R.id.fl_container_main, reactFragment, index.toString())
                list.put(index, reactFragment)
            }
        }

        transaction.commit()
    }

    companion object {
        /**
         * The extras set here are read back by the siteId and siteName delegates and by
         * onNewIntent.
         */
        fun newIntent(context: Context, siteId: String, siteName: String): Intent =
            Intent(context, ChannelMainActivity::class.java)
                .putExtra("siteId", siteId)
                .putExtra("siteName", siteName)
    }
}
