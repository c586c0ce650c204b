/*
 * Immutable wrapper for one boxed Integer, which may be null.
 */
package holder;

public final class IntegerHolder {
    public final Integer value;

    public IntegerHolder(Integer num) {
        this.value = num;
    }


}
