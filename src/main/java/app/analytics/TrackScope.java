/*
 * Holds one shared Json instance built from Json.Default with the strict configuration.
 */
package app.analytics;

public abstract class TrackScope {
    public static final kotlinx.serialization.json.Json scope;
    static {
        scope = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfigStrictKt.getJsonConfigStrict());
    }
}
