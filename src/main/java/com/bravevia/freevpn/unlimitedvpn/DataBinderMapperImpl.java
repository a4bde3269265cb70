/*
 * Maps layout ids and view tags to data-binding classes for the one bound layout here,
 * activity_splash_screen, and lists the base-adapters mapper as a dependency for everything else.
 * layoutIdMap turns a resource id into a local index. getDataBinder checks the root view's tag
 * against the expected layout tag before building ActivitySplashScreenBindingImpl. getLayoutId
 * does the reverse lookup from tag to resource id.
 */
package com.bravevia.freevpn.unlimitedvpn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local index. SparseIntArray.get yields 0 for absent keys, and
   * the binder methods treat 0 as not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.activity_splash_screen, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Example: R.layout.activity_splash_screen maps to 1 and reaches the tag check. Any other id
    // maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new databinding.ActivitySplashScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No multi-root layout is mapped, so after the tag check this returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_splash_screen_0".equals(tag) ? R.layout.activity_splash_screen : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layout binds no variables, so only BR._all (0) has a name.
    return localId == 0 ? "_all" : null;
  }
}
