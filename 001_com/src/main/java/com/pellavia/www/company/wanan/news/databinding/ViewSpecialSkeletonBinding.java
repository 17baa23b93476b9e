/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes only that root, with no
 * child views bound. Both inflate overloads end in bind. bind throws NullPointerException for a
 * null view and casts it, so a root of any other type fails with ClassCastException.
 */
package com.pellavia.www.company.wanan.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavia.www.company.wanan.news.R;

public final class ViewSpecialSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSpecialSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so bind receives the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_special_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSpecialSkeletonBinding((LinearLayout) rootView);
  }
}
