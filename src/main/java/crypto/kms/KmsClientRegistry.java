package crypto.kms;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import crypto.kms.d_2;

public abstract class KmsClientRegistry {

    /**
     * Registered clients, searched in order by {@link #getClient}.
     */
    public static final CopyOnWriteArrayList<d_2> clients = new
            CopyOnWriteArrayList<d_2>();

    /**
     * Returns the first registered client that supports key URI s, searching in registration
     * order. Throws GeneralSecurityException if none does, including when the list is empty.
     */
    public static
    d_2
    getClient(String s) throws GeneralSecurityException {
        // The iterator is a snapshot, so clients added or removed concurrently don't affect this
        // search.
        Iterator<d_2>
        iter = clients.iterator();
        d_2 c;
        while (iter.hasNext()) {
            c = iter.next();
            // Every registered client must be an i6.d_2, or this cast throws ClassCastException.
            final i6.d_2 keystoreClient = (i6.d_2) c;
            final boolean supported;
            synchronized (keystoreClient) {
                final String keyUri = keystoreClient.a;
                // A client bound to a key URI supports only that URI; an unbound one supports any Android Keystore URI
                supported = (keyUri != null && keyUri.equals(s))
                        || (keystoreClient.a == null
                        && s.toLowerCase(Locale.US).startsWith("android-keystore://"));
            }
            if (supported) {
                return c;
            }
        }
        throw new GeneralSecurityException(r6.c_2.i(
                "No KMS client does support: ", s));
    }
}
