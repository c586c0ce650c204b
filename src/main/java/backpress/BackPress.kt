package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/** Runs onBack for the system back gesture instead of the default (finishing the activity). */
fun OnBackPressedDispatcher.addBackCallback(onBack: () -> Unit) {
    addCallback(object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    })
}
