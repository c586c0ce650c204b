/*
 * Immutable wrapper around a single string value.
 */
package holder;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }


}
