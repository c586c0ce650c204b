/*
 * A Runnable that defers one ModuleManager call on a single module: action 0 runs initModule, and
 * any other value runs initModuleLater.
 */
package com.eldero.android.app.router.impl.application;

import com.eldero.android.app.router.impl.IModuleLifecycle;

public final class DispatchRunnable implements Runnable {
    public final int action;
    public final IModuleLifecycle module;

    public DispatchRunnable(IModuleLifecycle module, int action) {
        this.action = action;
        this.module = module;
    }

    @Override
    public final void run() {
        // The action and module are fixed at construction, so every run repeats the same call on
        // the same module.
        switch (action) {
            case 0:
                ModuleManager.initModule(module);
                break;
            default:
                ModuleManager.initModuleLater(module);
                break;
        }
    }
}
