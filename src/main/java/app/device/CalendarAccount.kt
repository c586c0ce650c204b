package app.device

/** A visible calendar as CalendarEventWriter reads it from CalendarContract.Calendars. */
data class CalendarAccount(
    val id: Long,
    val accountName: String,
    val displayName: String,
    val ownerAccount: String?,
    val visible: Boolean,
    val accountType: String,
)
