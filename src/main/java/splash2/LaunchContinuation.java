/*
 * Continuation frame for LaunchRequester.onHandle. It keeps the resumed value, a flags word and
 * the caller and splashResult locals between suspensions.
 */
package splash2;

import com.eldero.jmportal.business.launch.domain.LaunchRequester;

import nc.d_2;

import pc.c_2;

public final class LaunchContinuation extends c_2 {
    
    public LaunchContinuation(LaunchRequester requester, d_2 completion) {
        super(completion);
        this.requester = requester;
    }
    
    public Object result;
    
    public int stateFlags;
    
    public LaunchRequester caller;
    public SplashResult splashResult;
    
    public final LaunchRequester requester;
    
    // Stores the result, flags the call as resumed and re-enters onHandle.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the others: 0 becomes Integer.MIN_VALUE, and 1 becomes
        // Integer.MIN_VALUE + 1.
        this.stateFlags |= Integer.MIN_VALUE;
        return requester.onHandle(null, this);
    }
}
