package crypto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Encrypted preferences (androidx.security.crypto's EncryptedSharedPreferences.create under the
 * name PrefsStore uses). That library (with Tink) is not in the build, so opening an encrypted store
 * fails and PrefsStore falls back to its plain "utils_sp" file, as it does for any failure here.
 */
public final class SecurePrefs {
    private SecurePrefs() {
    }

    public static SharedPreferences create(String keyAlias, Context context, KeyScheme keyScheme, ValueScheme valueScheme) {
        throw new UnsupportedOperationException("androidx.security:security-crypto is not in the build");
    }
}
