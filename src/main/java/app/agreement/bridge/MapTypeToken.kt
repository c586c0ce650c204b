package app.agreement.bridge

import type.token.TypeToken

/**
 * Subclassed so that the Map<String, Any> type argument outlives erasure and can be read through
 * type.
 */
class MapTypeToken : TypeToken<Map<String, Any>>() {}
