/*
 * Inflates or wraps the main layout and resolves five required views into final fields. Both
 * inflate overloads end in bind. bind looks each ID up in order and throws NullPointerException
 * naming the first one missing. The private constructor means an instance exists only once all
 * five views were found.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telsanix.seller.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Binds activity_main: the bottom navigation and the ads panel with its carousel, checkbox and
 * close button. The nav host fragment has no field; MainActivity finds it by ID.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * ImageCarousel from the whynotimagecarousel library; bind requires a view of that class under
   * R.id.carousel.
   */
  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final CheckBox cbNotToday;

  /**
   * A LinearLayout that is found under the same root as the carousel, checkbox and close button;
   * bind checks only that each of them exists.
   */
  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnClose,
      @NonNull ImageCarousel carousel, @NonNull CheckBox cbNotToday, @NonNull LinearLayout llAds,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.carousel = carousel;
    this.cbNotToday = cbNotToday;
    this.llAds = llAds;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but is not attached by the inflater.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      // The generic result is cast on assignment, so a view with this ID that is not an
      // AppCompatButton throws ClassCastException here.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.carousel;
      // Searched below rootView only; the same ID on the root itself would not be found.
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.cbNotToday;
      // A missing checkbox breaks out with id set to R.id.cbNotToday, so the message names
      // cbNotToday.
      CheckBox cbNotToday = ViewBindings.findChildViewById(rootView, id);
      if (cbNotToday == null) {
        break missingId;
      }

      id = R.id.llAds;
      // Checked before navView, so if both were absent only llAds would be named.
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      // nav_view is the resource id behind the field navView.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnClose, carousel, cbNotToday,
          llAds, navView);
    }
    // Reached only by a break; getResourceName renders the leftover id in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
