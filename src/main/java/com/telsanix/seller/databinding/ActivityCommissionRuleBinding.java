/*
 * Inflates or wraps the commission rule layout and resolves a back button, a TabLayout and a
 * ViewPager2 into final fields. inflate always ends in bind. bind finds each ID in order and
 * throws NullPointerException naming the first one missing.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telsanix.seller.R;

/**
 * Binds activity_commission_rule: back button, tabs and the pager that holds one page per service
 * type.
 */
public final class ActivityCommissionRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * TabLayout comes from the Material Components library; bind requires this view to be one.
   */
  @NonNull
  public final TabLayout tbCommissionRules;

  /**
   * ViewPager2 from androidx; bind requires a view of this class under this ID.
   */
  @NonNull
  public final ViewPager2 vpCommissionFragments;

  private ActivityCommissionRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TabLayout tbCommissionRules,
      @NonNull ViewPager2 vpCommissionFragments) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tbCommissionRules = tbCommissionRules;
    this.vpCommissionFragments = vpCommissionFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commission_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tbCommissionRules;
      // The generic result is cast at this assignment, so a view with this ID that is not a
      // TabLayout throws ClassCastException here.
      TabLayout tbCommissionRules = ViewBindings.findChildViewById(rootView, id);
      if (tbCommissionRules == null) {
        break missingId;
      }

      id = R.id.vpCommissionFragments;
      ViewPager2 vpCommissionFragments = ViewBindings.findChildViewById(rootView, id);
      if (vpCommissionFragments == null) {
        break missingId;
      }

      // The ConstraintLayout cast waits until all three views are found, so a missing view is
      // reported before a wrong root type.
      return new ActivityCommissionRuleBinding((ConstraintLayout) rootView, btnBack,
          tbCommissionRules, vpCommissionFragments);
    }
    // Only reached by a break, with id naming the first missing view; for example,
    // package:id/vpCommissionFragments if only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
