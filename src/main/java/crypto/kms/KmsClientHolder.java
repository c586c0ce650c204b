/*
 * Keeps a single client reference, fixed at construction.
 */
package crypto.kms;

public final class KmsClientHolder {
    public final k.e_2 client;

    public KmsClientHolder(final f6.f_2 c) {
        client = c;
    }
}
