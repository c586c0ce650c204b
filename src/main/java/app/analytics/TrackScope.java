package app.analytics;

public abstract class TrackScope {
    public static final xf.n_2 scope;
    static {
        // A single shared instance is built from JsonConfigStrict, created once when the class
        // loads.
        scope = v4.a_2.e(JsonConfigStrict.INSTANCE);
    }
}
