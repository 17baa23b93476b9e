/*
 * Gives typed access to a layout whose root is a LinearLayout, with only the root held and no
 * child lookups. The inflate overloads inflate the layout, optionally add it to a parent, and hand
 * the root to bind. bind refuses null and casts, so it fails fast if the root is not a
 * LinearLayout.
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

public final class ViewVideoManuscriptSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewVideoManuscriptSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoManuscriptSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoManuscriptSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the inflated root. Attaching is done separately,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_manuscript_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoManuscriptSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVideoManuscriptSkeletonBinding((LinearLayout) rootView);
  }
}
