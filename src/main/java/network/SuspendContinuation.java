/*
 * Resumes the owner's execute call: it stores the resumed value and marks label, then calls
 * execute with null or zero arguments and itself as the continuation.
 */
package network;

import ad.q;

import nc.d_2;

import pc.c_2;

public final class SuspendContinuation extends c_2 {
    public q scope;
    public Object result;
    public int label;
    public final GatewayClient owner;

    public SuspendContinuation(GatewayClient gatewayClient, d_2 continuation) {
        super(continuation);
        this.owner = gatewayClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while leaving the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, null, null, null, null, null, null, null, 0L, null, this);
    }
}
