/*
 * Unchecked exception that only carries a message, passed unchanged to RuntimeException.
 */
package app.crash.report;

public final class ReportException extends RuntimeException {
    public ReportException(String str) {
        super(str);
    }
}
