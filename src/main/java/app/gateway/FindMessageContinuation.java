/*
 * Keeps the fields of a suspended GatewayApi.findMessage call and resumes it by calling that
 * method again.
 */
package app.gateway;

import nc.d_2;

import org.json.JSONException;

// Suspension state of GatewayApi.findMessage.
public final class FindMessageContinuation extends pc.c_2 {
    public boolean Z$0;
    public String L$0;
    public Object result;
    public int label;
    public final GatewayApi this$0;

    public FindMessageContinuation(GatewayApi gatewayApi, d_2 continuation) {
        super(continuation);
        this.this$0 = gatewayApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object findMessage;
        // Both arguments are null; this object, holding result and with the sign bit of label set,
        // is passed in their place.
        findMessage = this.this$0.findMessage(null, null, this);
        return findMessage;
    }
}
