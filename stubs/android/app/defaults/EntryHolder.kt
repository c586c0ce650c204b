/*
 * Stand-in for the crash-report SDK's module entry (Tencent Bugly, whose module id 1004 the launch
 * sets; no registry serves Bugly), under the name the tree gives it. Only what LaunchCallback uses:
 * the one entry and its module code. It reports nothing; xCrash and the analytics SDK do the crash work.
 */
package app.defaults

object EntryHolder {
    val entry = Entry()

    class Entry {
        var code = 0
        /** The application context the registry attached the module to. */
        var context: android.content.Context? = null
    }
}
