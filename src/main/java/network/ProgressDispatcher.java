/*
 * Forwards each Progress update to one of two targets chosen by mode. With mode 0 the target is
 * invoked directly with the progress. With any other mode the progress is posted, as a
 * TaskRunnable, to the UI thread of the dialog fragment's activity. mode and target are fixed at
 * construction, so one instance always takes the same path.
 */
package network;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.concurrent.TaskRunnable;
import app.dialog.ProgressDialogFragment;

import com.eldero.android.platform.network.progress.Progress;
import com.eldero.android.platform.network.progress.ProgressListener;

public final class ProgressDispatcher extends ProgressListener {
    public final int mode;
    public final Object target;

    @Override // com.eldero.android.platform.network.progress.ProgressListener
    public final void onProgress(Progress progress) {
        // Any mode other than 0 takes the default branch, so target must match the mode or the
        // cast below throws ClassCastException.
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                tb.a_2.K(progress, "progress");
                uc.b_2 callback = (uc.b_2) obj;
                // A null target in mode 0 is allowed; the update is simply discarded.
                if (callback != null) {
                    callback.invoke(progress);
                    return;
                }
                return;
            default:
                tb.a_2.K(progress, "progress");
                Fragment fragment = (ProgressDialogFragment) obj;
                // Progress is dropped once the fragment is no longer attached to an activity.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The fragment work is posted to the UI thread rather than run on the caller's
                    // thread.
                    activity.runOnUiThread(new TaskRunnable(fragment, 15, progress));
                }
                return;
        }
    }

    public ProgressDispatcher(int mode, Object target) {
        super(0L, 1, null);
        this.mode = mode;
        this.target = target;
    }
}
