/*
 * Keeps the fields of a suspended GatewayApi.registerDevice call and resumes it by calling that
 * method again.
 */
package app.gateway;

import nc.d_2;

// Suspension state of GatewayApi.registerDevice.
public final class RegisterDeviceContinuation extends pc.c_2 {
    public boolean Z$0;
    public String L$0;
    public com.google.gson.j_2 L$1;
    public Object result;
    public int label;
    public final GatewayApi this$0;

    public RegisterDeviceContinuation(GatewayApi gatewayApi, d_2 continuation) {
        super(continuation);
        this.this$0 = gatewayApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object registerDevice;
        // The three arguments are null; this object, holding result and with the sign bit of label
        // set, is passed instead.
        registerDevice = this.this$0.registerDevice(null, null, null, this);
        return registerDevice;
    }
}
