/*
 * Sends each OkHttp logging-interceptor line to JmsLog debug output under the ServiceCreator tag.
 */
package app.gateway;

import com.eldero.android.jms.push.util.JmsLog;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        JmsLog.INSTANCE.dTag("ServiceCreator", message);
    }
}
