package app.dialog

/** "稍后再说": the dialog has closed itself; the headless fragment goes too. */
class UpdateLaterClickHandler(private val fragment: VersionUpdateFragment) : () -> Unit {
    override fun invoke() {
        fragment.update?.removeRequestFragment()
    }
}
