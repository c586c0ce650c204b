/*
 * Keeps the session taken from the builder's f field and returns the result of its N call, one
 * caller at a time because openSession is synchronized.
 */
package security;

import security.a_2;

import java.security.GeneralSecurityException;

import app.chucker.a1_2;
import app.chucker.y1_2;

import app.report.i_2;

public final class SessionHolder {
    public static final int DEFAULT_MODE = 0;
    public final y1_2 session;

    public SessionHolder(a_2 builder) {
        i_2 builderValue = builder.b;
        this.session = builder.f;
    }

    public final synchronized a1_2 openSession() throws GeneralSecurityException {
        return this.session.N();
    }
}
