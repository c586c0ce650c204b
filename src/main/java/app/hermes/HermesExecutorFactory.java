/*
 * Supplies React Native with JavaScript executors backed by Hermes and turns the Hermes sampling
 * profiler on and off; startSamplingProfiler must be called before stopSamplingProfiler.
 */
package app.hermes;

import com.facebook.hermes.instrumentation.HermesSamplingProfiler;
import com.facebook.hermes.reactexecutor.HermesExecutor;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;

public final class HermesExecutorFactory implements JavaScriptExecutorFactory {
    public HermesExecutorFactory() {
    }

    @Override
    public JavaScriptExecutor create() {
        return new HermesExecutor(true, "");
    }

    @Override
    public String toString() {
        return "JSIExecutor+HermesRuntime";
    }

    @Override
    public void startSamplingProfiler() {
        HermesSamplingProfiler.enable();
    }

    @Override
    public void stopSamplingProfiler(String outputFile) {
        // The trace is dumped before disabling so the samples gathered since enable() reach
        // outputFile.
        HermesSamplingProfiler.dumpSampledTraceToFile(outputFile);
        HermesSamplingProfiler.disable();
    }
}
