package com.eldero.android.platform.architecture.ui.state

import androidx.lifecycle.ViewModel

/**
 * @Description:  显示页面的UI view 状态
 */
open class StateHolder : ViewModel()
