package app.store

/** The splash picture of the last splash answer (null when it had none), kept for the download tap. */
object SplashStore {
    @JvmStatic
    var splashPic: String? = null
}
