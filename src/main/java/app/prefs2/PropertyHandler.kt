package app.prefs2

import kotlin.reflect.KProperty

/** The MMKV key of an AppConfig setting: the property's name. [index] is its entry in AppConfig.properties. */
class PropertyHandler(val index: Int) : (KProperty<*>) -> String {
    override fun invoke(property: KProperty<*>): String = property.name
}
