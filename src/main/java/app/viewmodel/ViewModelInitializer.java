package app.viewmodel;

import androidx.lifecycle.v0_2;

/**
 * Initializers for each ViewModel, used to create an instance of that ViewModel from
 * the extras that are passed in when the ViewModel is created.
 */
public final class ViewModelInitializer {
    public final Class modelClass;
    public final uc.b_2 initializer;

    /**
     * Every instance uses the same v0_2.b initializer; only the model class differs.
     */
    public ViewModelInitializer(Class modelClass) {
        v0_2 initializer = v0_2.b;
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
