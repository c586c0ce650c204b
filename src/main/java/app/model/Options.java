/*
 * Holds option presets as shared constants, each keeping only an enabled flag and a required flag,
 * and collects them in VALUES.
 */
package app.model;

public final class Options {

    // The ordinal is accepted but not stored.
    public Options(int ordinal, boolean isEnabled, boolean requireSecure) {
        this.enabled = isEnabled;
        this.required = requireSecure;
    }

    public final static Options DEFAULT = new Options(0, true, false);

    public final static Options SECURE_ONLY = new Options(4, true, false);

    public final static Options ENABLED_ONLY = new Options(3, true, false);

    public final static Options DISABLED = new Options(2, false, false);

    /**
     * Of the five entries, only the one built inline has required set.
     */
    public final static Options[] VALUES = {DEFAULT, new Options(1, true, true),DISABLED, ENABLED_ONLY, SECURE_ONLY};
    public final  boolean enabled;

    public final boolean required;
}
