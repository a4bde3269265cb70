/*
 * Abstract splash binding that only hands the root view to ViewDataBinding;
 * ActivitySplashScreenBindingImpl is its concrete class.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_splash_screen, as a data-binding build generates it. The layout binds no
 * views of its own.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  protected ActivitySplashScreenBinding(View root) {
    super(root);
  }
}
