/*
 * Delivers a font fetch result in one of two ways chosen by kind. Kind 0 posts it to a TaskHost,
 * with null replaced by code -3. Any other kind treats target as a request id: it takes that id's
 * waiting callbacks out of FontRequestWorker's pending map under its lock, then calls each
 * callback with the result.
 */
package app.support;

import app.callback.ResultCallback;
import app.report.TaskHost;

import java.util.ArrayList;

public final class ResultDelivery implements ResultCallback {

    public final Object target;
    public final int kind;

    public ResultDelivery(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void deliver(FontFetchResult result) {
        switch (this.kind) {
            case 0:
                FontFetchResult fetchResult = (result == null) ? new FontFetchResult(-3) : result;
                ((TaskHost) target).postResult(fetchResult);
                return;
        }
        String id2 = (String) this.target;
        ArrayList<ResultCallback> waiters;
        synchronized (FontRequestWorker.lock) {
            androidx.collection.k_2 pending = FontRequestWorker.pendingRequests;
            waiters = (ArrayList<ResultCallback>) pending.get(id2);
            // A second delivery for the same id finds no list and returns, so each waiter is
            // called once.
            if (waiters == null) {
                return;
            }
            pending.remove(id2);
        }
        // callbacks run outside the lock
        for (int i = 0; i < waiters.size(); ++i) {
            waiters.get(i).accept(result);
        }
    }

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 0:
                deliver((FontFetchResult) result);
                return;
        }
        FontFetchResult fetchResult = (FontFetchResult) result;
        deliver(fetchResult);
    }

}
