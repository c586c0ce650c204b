/*
 * Creates ViewModels from a fixed list of initializers keyed by model class, running the matching
 * initializer with the supplied extras; creation without extras is refused.
 */
package app.viewmodel;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.j1_2;

/**
 * Factory for creating ViewModels using [ViewModelInitializer]s.
 */
public final class InitializerViewModelFactory implements j1_2 {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        tb.a_2.K(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final g1_2 a(Class modelClass) {
        tb.a_2.K(modelClass, "modelClass");
        // Always throws: this factory can only build from extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final g1_2 b(Class modelClass, MutableCreationExtras extras) {
        tb.a_2.K(modelClass, "modelClass");
        ViewModelInitializer[] initializers = this.initializers;
        g1_2 viewModel = null;
        // There is no break, so every matching initializer runs and the last match decides. If
        // that result is not a g1_2, viewModel becomes null, and a null result or no match at all
        // raises IllegalArgumentException.
        for (ViewModelInitializer initializer : initializers) {
            if (tb.a_2.s(initializer.modelClass, modelClass)) {
                Object o = initializer.initializer.invoke(extras);
                if (o instanceof g1_2) {
                    viewModel = (g1_2) o;
                } else {
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return viewModel;
    }
}
