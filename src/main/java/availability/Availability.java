/*
 * Four availability levels, declared in order ALWAYS, UNKNOWN, MAYBE, NEVER.
 */
package availability;

public enum Availability {
    ALWAYS,
    UNKNOWN,
    MAYBE,
    NEVER
}
