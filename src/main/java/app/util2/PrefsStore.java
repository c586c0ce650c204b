/*
 * Provides one shared preferences store and saves the user agreement flag. The store is encrypted
 * when a master key alias can be obtained and is a plain file otherwise. Construction sets the
 * static prefs and editor that getString and saveAgreement use, so an instance must exist before
 * either runs. Any failure while creating the encrypted store falls back to the plain file of the
 * same name.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;

import crypto.KeyScheme;
import crypto.MasterKeySpecs;
import crypto.SecurePrefs;
import crypto.ValueScheme;

public final class PrefsStore {
    /**
     * Static and shared by every instance; each construction replaces them.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static PrefsStore instance;
    public static String prefsName = "utils_sp";//存储文件名称
    public static String keyAlias = "";

    static {
        new HashSet<>(0);
    }

    public PrefsStore() {
        // Without an alias, the plain private file is used.
        if (TextUtils.isEmpty(keyAlias)) {
            prefs = app.util3.AppUtils.getApplication().getSharedPreferences("utils_sp", Context.MODE_PRIVATE);
        } else {
            try {
                prefs = SecurePrefs.create(
                        keyAlias,
                        app.util3.AppUtils.getApplication(),
                        KeyScheme.AES256_SIV,
                        ValueScheme.AES256_GCM
                );
            } catch (Exception e) {
                // A key or crypto error here does not stop construction; the plain file is opened
                // instead.
                prefs = app.util3.AppUtils.getApplication().getSharedPreferences("utils_sp", Context.MODE_PRIVATE);
            }
        }
        // One editor is created here and shared by later writes.
        editor = prefs.edit();
        prefsName = "utils_sp";
    }

    public static PrefsStore getInstance() {
        try {
            // The alias is fetched on every call, and a failure resets it to empty, which selects
            // the plain file the next time a store is built. Only a new construction reads it.
            keyAlias = MasterKeySpecs.getOrCreate(MasterKeySpecs.DEFAULT_SPEC);
        } catch (Exception e) {
            keyAlias = "";
        }
        // A store is built on first use, or whenever prefsName no longer matches the file name.
        if (instance == null || !prefsName.equals("utils_sp")) {
            instance = new PrefsStore();
        }
        return instance;
    }

    /** The stored string under key, or def when none is stored. */
    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static void saveAgreement(Boolean value) {
        // value is declared Boolean, so a non-null value takes the putBoolean branch.
        if ((Object) value instanceof String) {
            editor.putString("sp_isAgreeTheUserAgreement", (String) (Object) value);
        } else if ((Object) value instanceof Integer) {
            editor.putInt("sp_isAgreeTheUserAgreement", (Integer) (Object) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean("sp_isAgreeTheUserAgreement", value);
        } else if ((Object) value instanceof Float) {
            editor.putFloat("sp_isAgreeTheUserAgreement", (Float) (Object) value);
        } else if ((Object) value instanceof Long) {
            editor.putLong("sp_isAgreeTheUserAgreement", (Long) (Object) value);
        } else {
            editor.putString("sp_isAgreeTheUserAgreement", value.toString());
        }
        SharedPreferences.Editor pendingEditor = editor;
        // Falls back to commit() where apply() is unavailable.
        try {
            pendingEditor.apply();
        } catch (AbstractMethodError e) {
            pendingEditor.commit();
        }
    }

}
