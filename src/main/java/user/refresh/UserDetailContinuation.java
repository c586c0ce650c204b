/*
 * Resumption state for JISUserService.requestUserDetail. On resume it stores the result, sets the
 * sign bit of stateBits and re-enters that method with null and 0 as its first two arguments and
 * itself as the continuation.
 */
package user.refresh;

import com.eldero.jmportal.business.jisuser.spi.JISUserService;

import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;

public final class UserDetailContinuation extends ContinuationImpl {
    public JISUserService cachedService;
    public Object result;
    public final JISUserService service;
    public int stateBits;

    public UserDetailContinuation(JISUserService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object repeatResult) {
        this.result = repeatResult;
        this.stateBits |= Integer.MIN_VALUE;
        return service.requestUserDetail(null, 0, this);
    }
}
