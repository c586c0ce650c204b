package events

/** Sent after the RN side logs the user out. */
object LogoutEvent
