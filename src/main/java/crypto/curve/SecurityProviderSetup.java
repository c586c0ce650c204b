/*
 * Appends a CryptoProvider at class initialization; addProvider skips it if a provider with that
 * name is already installed.
 */
package crypto.curve;

import java.security.Security;

import provider.CryptoProvider;

/**
 * 注册安全提供者
 * */
public abstract class SecurityProviderSetup {
    public static final int providerRegistered;

    static {
        providerRegistered = 0;
        Security
                .addProvider(new CryptoProvider());
    }
}
