package holder

/** Sent when the signed-in user changes (login, refreshed details, logout). */
object LoginEvent
