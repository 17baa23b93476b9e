/*
 * Inflates or wraps a layout whose root is a LinearLayout and resolves twelve child views by ID
 * into public final fields. Both inflate overloads end in bind, and bind is the only place the
 * lookups happen. bind checks the IDs in a fixed order and stops at the first one that is missing,
 * then throws with that ID's resource name. The private constructor only stores what bind found,
 * so every instance that is returned has all twelve views non-null.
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

public final class ViewSpecialPageSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View r2View1;

  @NonNull
  public final View r2View2;

  @NonNull
  public final View r2View3;

  @NonNull
  public final View r3View1;

  @NonNull
  public final View r3View2;

  @NonNull
  public final View r3View3;

  @NonNull
  public final View r4View1;

  @NonNull
  public final View r4View2;

  @NonNull
  public final View r4View3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * This constructor is private so that only bind can build an instance, and bind calls it only
   * after every lookup has succeeded.
   */
  private ViewSpecialPageSkeletonBinding(@NonNull LinearLayout rootView, @NonNull View r2View1,
      @NonNull View r2View2, @NonNull View r2View3, @NonNull View r3View1, @NonNull View r3View2,
      @NonNull View r3View3, @NonNull View r4View1, @NonNull View r4View2, @NonNull View r4View3,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.r2View1 = r2View1;
    this.r2View2 = r2View2;
    this.r2View3 = r2View3;
    this.r3View1 = r3View1;
    this.r3View2 = r3View2;
    this.r3View3 = r3View3;
    this.r4View1 = r4View1;
    this.r4View2 = r4View2;
    this.r4View3 = r4View3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialPageSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, LayoutInflater cannot resolve the root's XML layout
    // parameters against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialPageSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so root is the layout's
    // own view and not the parent, which is what inflate returns when it attaches. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_special_page_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialPageSkeletonBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID whose
    // lookup failed, and the error message uses it.
    int id;
    // Each lookup sets id first and breaks out on null. For example, if r3_view_1 is absent, the
    // three r2 lookups succeed, id holds R.id.r3_view_1, and control jumps straight to the throw
    // below.
    missingId: {
      id = R.id.r2_view_1;
      View r2View1 = rootView.findViewById(id);
      if (r2View1 == null) {
        break missingId;
      }

      id = R.id.r2_view_2;
      View r2View2 = rootView.findViewById(id);
      if (r2View2 == null) {
        break missingId;
      }

      id = R.id.r2_view_3;
      View r2View3 = rootView.findViewById(id);
      if (r2View3 == null) {
        break missingId;
      }

      id = R.id.r3_view_1;
      View r3View1 = rootView.findViewById(id);
      if (r3View1 == null) {
        break missingId;
      }

      id = R.id.r3_view_2;
      View r3View2 = rootView.findViewById(id);
      if (r3View2 == null) {
        break missingId;
      }

      id = R.id.r3_view_3;
      View r3View3 = rootView.findViewById(id);
      if (r3View3 == null) {
        break missingId;
      }

      id = R.id.r4_view_1;
      View r4View1 = rootView.findViewById(id);
      if (r4View1 == null) {
        break missingId;
      }

      id = R.id.r4_view_2;
      View r4View2 = rootView.findViewById(id);
      if (r4View2 == null) {
        break missingId;
      }

      id = R.id.r4_view_3;
      View r4View3 = rootView.findViewById(id);
      if (r4View3 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type raises
      // ClassCastException here, after all the lookups have passed.
      return new ViewSpecialPageSkeletonBinding((LinearLayout) rootView, r2View1, r2View2, r2View3,
          r3View1, r3View2, r3View3, r4View1, r4View2, r4View3, view1, view2, view3);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the missing view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
