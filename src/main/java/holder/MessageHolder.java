/*
 * Immutable wrapper around a single message string.
 */
package holder;

public final class MessageHolder {
    public final String message;

    public MessageHolder(String message) {
        this.message = message;
    }
}
