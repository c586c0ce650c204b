/*
 * Adds one event to the device calendar once a permission result arrives, and reports the outcome
 * through the callback. invoke checks the Boolean grant, then confirms that a calendar provider
 * exists and can be queried, then takes the first visible calendar or creates a local one, and
 * finally inserts the event into it. Each branch of invoke ends in one callback call, and the
 * failure message says which step stopped it. The helpers read only the context passed in and the
 * constructor values, and keep no state between calls.
 */
package app.device

import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.eldero.android.platform.logdog.LogDog
import com.eldero.android.platform.tiptools.toast.toast
import java.util.TimeZone

/**
 * Used as an (Any) -> Unit permission handler. startTime and endTime go unchanged into DTSTART and
 * DTEND, which the calendar provider reads as milliseconds since the epoch in UTC.
 */
class CalendarEventWriter(
    private val context: AppCompatActivity,
    private val title: String,
    private val description: String,
    private val startTime: Long,
    private val endTime: Long,
    private val callback: (Boolean, String) -> Unit
) : (Any) -> Unit {

    /**
     * granted is the permission result, and anything but a Boolean throws ClassCastException. The
     * callback gets a success flag and a user-facing message.
     */
    override fun invoke(granted: Any) {
        if (granted as Boolean) {
            LogDog.i("allGranted: true", "liming")
            // Both checks must pass before any calendar is read or written, and either failing
            // gives the single combined message below.
            if (isCalendarAppInstalled(context) && isCalendarKeyGranted(context)) {
                // 查询或创建日历账户
                val calendarId = getOrCreateCalendar(context)
                // -1L is the value getOrCreateCalendar returns when inserting a new calendar gives
                // no URI.
                if (calendarId != -1L) {
                    // 添加事件到日历
                    val eventId = addEventToCalendar(
                        context,
                        calendarId,
                        title,
                        description,
                        startTime,
                        endTime
                    )
                    // eventId is the last segment of the inserted event URI, so null means the
                    // insert returned no URI.
                    callback(eventId != null, if (eventId != null) "添加日程成功" else "添加日程失败")
                } else {
                    // 添加日历账户失败
                    callback(
                        false,
                        "未找到日历账户"
                    )
                }
            } else {
                callback(false, "未安装日历应用,或未提供日历读写权限")
            }

        } else {
            LogDog.i("allGranted: false", "liming")
            // 处理权限未被允许的情况
            toast("未开启日历权限")
            callback(false, "未开启日历权限")
        }
    }

    // 检查系统日历提供者是否存在
    private fun isCalendarAppInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        // Looks up both provider class names under the calendar provider package; any stops at the
        // first one that resolves, so one present component is enough.
        return listOf(
            ComponentName(
                "com.android.providers.calendar",
                "com.android.providers.calendar.CalendarProvider2"
            ),
            ComponentName(
                "com.android.providers.calendar",
                "com.android.providers.calendar.CalendarProvider"
            )
        ).any { name ->
            try {
                // Flags 0 asks for no extra metadata; only a missing component, signalled by
                // NameNotFoundException, counts as not installed.
                packageManager.getProviderInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    // 通过试查询判断日历是否可读
    private fun isCalendarKeyGranted(context: Context): Boolean {
        return try {
            // A trial query. Count is never negative, so any non-null cursor means the read
            // worked; a null cursor gives false, and a thrown exception such as a missing
            // permission also gives false.
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID),
                null,
                null,
                null
            )?.use { it.count >= 0 } ?: false
        } catch (e: Exception) {
            false
        }
    }

    // 查询可见的日历账户
    private fun getCalendarAccounts(context: Context): List<CalendarAccount> {
        val accounts = ArrayList<CalendarAccount>()
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.OWNER_ACCOUNT,
            CalendarContract.Calendars.VISIBLE,
            CalendarContract.Calendars.ACCOUNT_TYPE
        )
        val cursor = try {
            // Only rows with visible = 1 are returned. A SecurityException yields a null cursor
            // and so an empty list, which makes the caller create a new calendar.
            context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, "visible = 1", null, null)
        } catch (e: SecurityException) {
            e.printStackTrace()
            null
        }
        cursor?.use {
            val idIndex = it.getColumnIndex(CalendarContract.Calendars._ID)
            val accountNameIndex = it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)
            val displayNameIndex = it.getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
            val ownerAccountIndex = it.getColumnIndex(CalendarContract.Calendars.OWNER_ACCOUNT)
            val visibleIndex = it.getColumnIndex(CalendarContract.Calendars.VISIBLE)
            val accountTypeIndex = it.getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE)
            Log.i("liming_CalendarManager", "queryCalendars: $it.")
            while (it.moveToNext()) {
                accounts.add(
                    CalendarAccount(
                        it.getLong(idIndex),
                        it.getString(accountNameIndex) ?: "",
                        it.getString(displayNameIndex) ?: "",
                        it.getString(ownerAccountIndex),
                        it.getInt(visibleIndex) == 1,
                        it.getString(accountTypeIndex) ?: ""
                    )
                )
            }
        }
        return accounts
    }

    // 查询或创建日历账户
    private fun getOrCreateCalendar(context: Context): Long {
        val calendarAccounts = getCalendarAccounts(context)
        // With no visible calendar, a local calendar with owner access is created and its new row
        // id is returned.
        return if (calendarAccounts.isEmpty()) {  // 是空的

            val timeZone: TimeZone = TimeZone.getDefault()
            // 创建新的日历账户
            val values = ContentValues().apply {
                put(CalendarContract.Calendars.NAME, "示例应用")
                put(CalendarContract.Calendars.ACCOUNT_NAME, "示例应用")
                put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "示例应用")
                put(CalendarContract.Calendars.VISIBLE, 1)
                put(
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                    CalendarContract.Calendars.CAL_ACCESS_OWNER
                )
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
                put(CalendarContract.Calendars.OWNER_ACCOUNT, "示例应用")
                put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
            }

            // The provider accepts calendar inserts only from a sync adapter, so the caller flag
            // and account name and type go on the URI.
            val builder = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "示例应用")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)

            // The new row id is parsed from the returned URI's last segment, and a null URI gives
            // -1L.
            context.contentResolver.insert(builder.build(), values)?.let { uri ->  // 添加新的日历账户
                ContentUris.parseId(uri)
            } ?: -1L
        } else {
            // The query passes no sort order, so "first" means the first row in the provider's own
            // order.
            calendarAccounts[0].id  // 取第一个
        }
    }

    // 添加事件到日历
    private fun addEventToCalendar(
        context: Context,
        calendarId: Long,
        title: String,
        description: String,
        startTime: Long,
        endTime: Long
    ): String? {
        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startTime)
            put(CalendarContract.Events.DTEND, endTime)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            // The provider requires EVENT_TIMEZONE on event inserts, so the device default zone is
            // used.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }

        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        // Returns the new event id as text, or null when the insert gave no URI.
        return uri?.lastPathSegment
    }
}
