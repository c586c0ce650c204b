/*
 * Creates a BaseReactFragment with an argument Bundle holding the component name, possibly null
 * launch options and the fabric flag. The keys match those of the GSReact factory, minus the
 * position.
 */
package app.eventdispatch;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldero.jmportal.base.base.BaseReactFragment;

public final class ReactFragmentFactory {
    public static BaseReactFragment newInstance(String componentName, @Nullable Bundle launchOptions, boolean fabricEnabled) {
        BaseReactFragment fragment = new BaseReactFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", componentName);
        args.putBundle("arg_launch_options", launchOptions);
        args.putBoolean("arg_fabric_enabled", fabricEnabled);
        fragment.setArguments(args);
        return fragment;
    }
}
