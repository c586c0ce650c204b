/*
 * Contract that produces a primitive from uh.b_2 key data and reports its primitive and key
 * classes.
 */
package crypto.kms;

public interface KeyManagerFactory {

    Object getPrimitive(uh.b_2 keyData);

    Class getPrimitiveClass();

    Class getKeyClass();
}
