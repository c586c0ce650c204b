/*
 * Shows a full-size status page inside a RelativeLayout. If no network is found, the page is the
 * no-network layout; otherwise it is the error layout. The layout ids come from JmStatusView
 * attributes and fall back to built-in layouts, and only the built-in layouts get click handlers.
 * The inflater is shared state: it is created in init, cleared on detach and recreated on attach.
 * The first inflated page of each kind is cached in errorView or noNetworkView. Later calls
 * inflate again but add the cached instance.
 */
package com.eldero.jmportal.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.push2.NetworkUtils
import app.status.StatusClickListener
import com.eldero.jmportal.base.R

/**
 * @Description: 加载、列表为空、加载出错、无网等状态处理view
 */

class GsStatusView @SuppressLint("CustomViewStyleable") constructor(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * One params object is reused for every addView, so each status page fills the whole layout.
     */
    private val matchParentParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    private val errorViewId: Int
    private val noNetworkViewId: Int
    var errorView: View? = null
    var noNetworkView: View? = null
    var refreshListener: (() -> Unit)? = null
    private var inflater: LayoutInflater? = null

    init {
        // The TypedArray must be recycled before init ends, as it is two lines below.
        val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.JmStatusView)
        typeArray.getResourceId(R.styleable.JmStatusView_jm_loadingView, R.layout.jm_status_loading_view)
        typeArray.getResourceId(R.styleable.JmStatusView_jm_emptyView, R.layout.jm_status_empty_view)
        // If the attribute is missing, the built-in layout id is used. Later, showStatus compares
        // against that id to decide whether to wire the built-in buttons.
        errorViewId = typeArray.getResourceId(R.styleable.JmStatusView_jm_errorView, R.layout.jm_status_error_view)
        noNetworkViewId = typeArray.getResourceId(R.styleable.JmStatusView_jm_noNetworkView, R.layout.jm_status_no_net_view)
        typeArray.recycle()
        inflater = LayoutInflater.from(context)
    }

    fun showStatus() {
        // The network is checked again on each call, so the same view can show the no-network page
        // on one call and the error page on the next.
        val noNetwork = !NetworkUtils.isNetworkConnected()
        if (noNetwork) {
            if (noNetworkViewId == R.layout.jm_status_no_net_view) {
                // While detached, inflater is null, so this branch adds nothing.
                val noNetwork = inflater?.inflate(R.layout.jm_status_no_net_view, null)
                if (noNetwork != null) {
                    val status_set_net_tv = noNetwork.findViewById<TextView>(R.id.status_set_net_tv)
                    val status_refresh_tv = noNetwork.findViewById<TextView>(R.id.status_refresh_tv)
                    // The set-network button passes code DEFAULT_STATE (0) and the refresh button
                    // passes 1. The error page's refresh button passes 2.
                    status_set_net_tv.setOnClickListener(StatusClickListener(this, DEFAULT_STATE))
                    status_refresh_tv.setOnClickListener(StatusClickListener(this, 1))
                    // Clearing first keeps at most one status page as a child. It also frees a
                    // cached page from this parent, because addView would throw if the child still
                    // had one.
                    removeAllViews()
                    // Only the first inflated page is kept. The page just inflated, with its fresh
                    // listeners, is dropped when a cached one already exists.
                    if (noNetworkView == null) {
                        noNetworkView = noNetwork
                    }
                    // The whole layout is made visible in case a caller hid it earlier.
                    visibility = VISIBLE
                    addView(noNetworkView, matchParentParams)
                }
            } else {
                val noNetwork = inflater?.inflate(noNetworkViewId, null)
                // Requires a view that is not detached: inflater is null while detached and this
                // throws.
                noNetwork!!
                removeAllViews()
                if (noNetworkView == null) {
                    noNetworkView = noNetwork
                }
                visibility = VISIBLE
                addView(noNetworkView, matchParentParams)
            }

        } else {
            if (errorViewId == R.layout.jm_status_error_view) {
                val error = inflater?.inflate(R.layout.jm_status_error_view, null)
                if (error != null) {
                    val status_refresh_tv = error.findViewById<TextView>(R.id.status_refresh_tv)
                    status_refresh_tv.setOnClickListener(StatusClickListener(this, 2))
                    removeAllViews()
                    if (errorView == null) {
                        errorView = error
                    }
                    visibility = VISIBLE
                    addView(errorView, matchParentParams)
                }
            } else {
                val error = inflater?.inflate(errorViewId, null)
                error!!
                removeAllViews()
                if (errorView == null) {
                    errorView = error
                }
                visibility = VISIBLE
                addView(errorView, matchParentParams)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The null slots are skipped by the let below. Only the cached pages are removed, and
        // their references are kept, so after reattach showStatus re-adds the same instances.
        val statusViews = arrayOf<View?>(null, errorView, null, noNetworkView)
        try {
            for (statusView in statusViews) {
                statusView?.let { removeView(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared until the view is attached again.
        inflater = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inflater is recreated only when a detach cleared it. Init already set it for the
        // first attach.
        if (inflater == null) {
            inflater = LayoutInflater.from(context)
        }
    }

    /**
     * Stores the callback in the public refreshListener. Nothing in this class calls it.
     */
    fun setOnRefreshListener(listener: () -> Unit) {
        refreshListener = listener
    }

    companion object {
        /**
         * The click code given to the built-in set-network button.
         */
        const val DEFAULT_STATE = 0
    }
}
