/*
 * Pairs ApplicationFactory.INSTANCE with a volatile cachedValue slot that stays null until
 * assigned.
 */
package app.analytics;

public final class StateHolder2 {
    public final ApplicationFactory defaultState = ApplicationFactory.INSTANCE;
    public volatile Object cachedValue;
}
