package app.chucker

import org.json.JSONArray

/**
 * A multi-picker wheel's items: the entries of one JSON level ({"name": .., "list": [..]}), shown by
 * name; a plain string entry shows as itself. A null level is an empty wheel.
 */
class WheelAdapter(val kind: Int, private val items: JSONArray?) : com.contrarywind.adapter.WheelAdapter<String> {
    override fun getItemsCount(): Int = items?.length() ?: 0

    override fun getItem(index: Int): String =
        items?.optJSONObject(index)?.optString("name") ?: items?.optString(index) ?: ""
}
