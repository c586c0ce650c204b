/*
 * Creates a GSReactFragment whose argument Bundle carries the component name, launch options,
 * fabric flag and tab position under fixed string keys; any code reading them must use the same
 * keys.
 */
package app.eventdispatch;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldero.jmportal.base.base.GSReactFragment;

public final class GSReactFragmentFactory {
    public static GSReactFragment newInstance(String componentName, @Nullable Bundle launchOptions, boolean fabricEnabled, int position) {
        GSReactFragment fragment = new GSReactFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", componentName);
        // launchOptions may be null, in which case a null Bundle is stored under this key.
        args.putBundle("arg_launch_options", launchOptions);
        args.putBoolean("arg_fabric_enabled", fabricEnabled);
        args.putInt("arg_position", position);
        fragment.setArguments(args);
        return fragment;
    }
}
