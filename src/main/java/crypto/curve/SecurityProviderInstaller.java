/*
 * Adds a CryptoProvider to the JCA provider list when the class initializes; providerInstalled
 * always reads 0.
 */
package crypto.curve;

import java.security.Security;

import provider.CryptoProvider;

public abstract class SecurityProviderInstaller {
    public static final int providerInstalled;

    static {
        providerInstalled = 0;
        Security
                .addProvider(new CryptoProvider());
    }
}
