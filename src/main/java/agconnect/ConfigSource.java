/*
 * Single-method contract: looks up a string by path, with a default value passed along.
 */
package agconnect;

public interface ConfigSource {
    String getString(String path, String defaultValue);
}
