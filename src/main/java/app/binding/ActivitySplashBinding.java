/*
 * Keeps the login button and logo views that ActivitySplashBindingImpl maps from slots 2 and 1, as
 * final fields set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Login screen binding: the login button and the logo image, with no variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final AppCompatImageView logoImage;

    public ActivitySplashBinding(
              Object _bindingComponent,
              View _root,
              int _localFieldCount,
              Button loginButton,
              AppCompatImageView logoImage) {
        // The subclass passes 0 local fields, so this binding observes nothing.
        super( _bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.logoImage = logoImage;
    }

}
