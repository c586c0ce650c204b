/*
 * Keeps the five string fields of a suspended GatewayApi.handleResult call and resumes it by
 * calling that method again.
 */
package app.gateway;

import nc.d_2;

// Suspension state of GatewayApi.handleResult.
public final class HandleResultContinuation extends pc.c_2 {
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public Object result;
    public int label;
    public final GatewayApi this$0;

    public HandleResultContinuation(GatewayApi gatewayApi, d_2 continuation) {
        super(continuation);
        this.this$0 = gatewayApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object handleResult;
        GatewayApi gatewayApi = this.this$0;
        GatewayApi instance = GatewayApi.INSTANCE;
        // All three arguments are null; this object, with result stored and the sign bit of label
        // set, is what the call receives instead.
        handleResult = gatewayApi.handleResult(null, null, null, this);
        return handleResult;
    }
}
