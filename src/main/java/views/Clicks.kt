package views

import android.view.View
import app.view.setOnClick

/** A click listener that ignores a second click on the same view within half a second (app.view.setOnClick). */
fun View.singleClick(onClick: (View) -> Unit) = setOnClick(onClick)
