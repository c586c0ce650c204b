/*
 * Singleton with pool sizes derived from the processor count and one ModeExecutor; for example, 4
 * cores give a core size of 5 and a maximum of 9.
 */
package app.threading2;

import app.concurrent.ModeExecutor;

public final class ThreadPoolConfig {
    public static final int CORE_POOL_SIZE;

    public static final ThreadPoolConfig INSTANCE = new ThreadPoolConfig();
    public static final int MAX_POOL_SIZE;
    public final ModeExecutor taskQueue;

    static {
        int cpuCores = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = cpuCores + 1;

        MAX_POOL_SIZE = 2 * cpuCores + 1;
    }

    public ThreadPoolConfig() {
        this.taskQueue = new ModeExecutor(null);
    }
}
