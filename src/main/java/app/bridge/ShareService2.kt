package app.bridge

interface ShareService2 {
    fun onShare(title: String, titleUrl: String, content: String, url: String, imageUrl: String?, platform: String?, shareCallback: (String, Boolean) -> Unit)

    fun submitPolicyGrantResult(granted: Boolean)
}
