/*
 * Holds the paused state of VersionUpdate.downloadRNPackage while it is suspended. The label field
 * records the step reached, result holds the value it resumes with, and savedUpdate keeps the
 * receiver. invokeSuspend calls downloadRNPackage again with this object, so the method can
 * continue from the recorded step.
 */
package app.update.reactnative;

import com.eldero.jmportal.business.versionupdate.spi.VersionUpdate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadRnPackageContinuation extends ContinuationImpl {
    public VersionUpdate savedUpdate;
    public int label;
    public Object result;
    public final VersionUpdate versionUpdate;

    public DownloadRnPackageContinuation(VersionUpdate versionUpdate, Continuation completion) {
        super(completion);
        this.versionUpdate = versionUpdate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.versionUpdate.downloadRNPackage(null, this);
    }
}
