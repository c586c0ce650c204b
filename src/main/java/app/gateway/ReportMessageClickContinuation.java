/*
 * Keeps the fields of a suspended GatewayApi.reportMessageClick call and resumes it by calling
 * that method again.
 */
package app.gateway;

import nc.d_2;

// Suspension state of GatewayApi.reportMessageClick.
public final class ReportMessageClickContinuation extends pc.c_2 {
    public boolean Z$0;
    public String L$0;
    public com.google.gson.j_2 L$1;
    public Object result;
    public int label;
    public final GatewayApi this$0;

    public ReportMessageClickContinuation(GatewayApi gatewayApi, d_2 continuation) {
        super(continuation);
        this.this$0 = gatewayApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportMessageClick;
        // All four arguments are null; this object, with result stored and the sign bit of label
        // set, is passed in their place.
        reportMessageClick = this.this$0.reportMessageClick(null, null, null, null, this);
        return reportMessageClick;
    }
}
