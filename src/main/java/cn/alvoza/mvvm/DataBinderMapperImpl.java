/*
 * Maps this library's one layout, layout_error_view, to its generated binding, and converts
 * between that layout's root tag, its layout id and the names of its binding variables. The merged
 * mapper in androidx.databinding registers an instance of this class, so DataBindingUtil reaches
 * getDataBinder whenever it binds that layout; other layout ids give null and other tags give 0.
 */
package cn.alvoza.mvvm;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.alvoza.mvvm.databinding.LayoutErrorViewBindingImpl;

/**
 * What the data binding compiler generates: maps this library's layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The root view of layout_error_view must carry exactly this tag; getDataBinder and getLayoutId
   * both compare against it.
   */
  private static final String LAYOUT_ERROR_VIEW_TAG = "layout/layout_error_view_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.layout_error_view) {
      final Object tag = view.getTag();
      // A root without any tag cannot have come from this layout's inflation, so binding stops
      // here.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any tag except this exact one is rejected rather than bound.
      if (LAYOUT_ERROR_VIEW_TAG.equals(tag)) {
        return new LayoutErrorViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_error_view is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this library has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags give 0, which is never a valid resource id.
    return LAYOUT_ERROR_VIEW_TAG.equals(tag) ? R.layout.layout_error_view : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.errorVM: return "errorVM";
      default: return null;
    }
  }
}
