/*
 * Resumption state for JISUserService.requestRefreshToken. On resume it stores the result, sets
 * the sign bit of stateBits and calls that method again with itself as the continuation, the set
 * bit marking the call as a resumption.
 */
package user.refresh;

import com.eldero.jmportal.business.jisuser.spi.JISUserService;

import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;

public final class RefreshTokenContinuation extends ContinuationImpl {
    public JISUserService cachedService;
    public Object result;
    public final JISUserService service;
    public String token;
    public int stateBits;

    public RefreshTokenContinuation(JISUserService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object repeatResult) {
        this.result = repeatResult;
        this.stateBits |= Integer.MIN_VALUE;
        return service.requestRefreshToken(this);
    }
}
