/*
 * Executor whose mode chooses where a command runs: a fresh thread, inline on the caller, or
 * posted to the main looper.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {

    // 0: new thread, 2: caller thread, otherwise: main looper
    public int mode;

    public ModeExecutor() {
        this(1);
    }

    public ModeExecutor(Object obj) {
        // The argument is ignored; mode 3 has no case of its own, so it posts to the main looper
        // just like mode 1.
        this(3);
    }

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0:
                new Thread(command).start();
                break;
            case 1:
                // A new main-looper Handler is built for each call.
                new Handler(Looper.getMainLooper()).post(command);
                break;
            case 2:
                command.run();
                break;
            default:
                new Handler(Looper.getMainLooper()).post(command);
                break;
        }
    }
}
