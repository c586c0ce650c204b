/*
 * Declares four logging calls, for named events with a payload, named values, plain messages and
 * errors with their throwable, each taking a c1_2 context.
 */
package logging;

import androidx.annotation.NonNull;

import q4.LogPayload;

import app.chucker.c1_2;

public interface EventLogger {
    void logEvent(@NonNull String eventName,@NonNull LogPayload logPayload, @NonNull c1_2 logContext);

    void logValue(@NonNull String valueName, @NonNull Object value, @NonNull c1_2 context);

    void log(@NonNull String message, @NonNull c1_2 context);

    void logError(@NonNull String message,@NonNull Throwable throwable,@NonNull c1_2 logContext);

}
