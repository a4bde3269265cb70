/*
 * Concrete splash binding built from an inflated layout root; it holds no views and clears the
 * root's tag once the binding exists.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding {
  public ActivitySplashScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
    // The layout tag is only there to be checked by the mapper.
    root.setTag(null);
  }
}
