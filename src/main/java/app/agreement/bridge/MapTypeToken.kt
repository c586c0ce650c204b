/*
 * TypeToken subclass that keeps the Map<String, Any> generic type for Gson parsing.
 */
package app.agreement.bridge

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any>>() {}
