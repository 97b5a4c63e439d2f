/*
 * Binds the fragment_operations_options layout: a LinearLayout root holding four image buttons,
 * two RecyclerViews, a ViewPager2 with a DotsIndicator, and three text views. inflate creates the
 * view tree and calls bind. bind fetches the eleven children one by one, keeping each as a local
 * until every lookup has succeeded, and only then builds the binding. The first lookup that
 * returns null ends the search, so one bind call reports at most one missing view.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telsanix.seller.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentOperationsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLogOut;

  @NonNull
  public final ImageView btnProfile;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnRefreshWallets;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView rvLastMovements;

  @NonNull
  public final RecyclerView rvOperationsType;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ViewPager2 vpWallets;

  /**
   * Private; its only caller is bind, which passes eleven views already checked for null.
   */
  private FragmentOperationsOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnLogOut, @NonNull ImageView btnProfile, @NonNull ImageView btnRefresh,
      @NonNull ImageView btnRefreshWallets, @NonNull DotsIndicator dotsIndicator,
      @NonNull RecyclerView rvLastMovements, @NonNull RecyclerView rvOperationsType,
      @NonNull TextView txtStoreName, @NonNull TextView txtUserId, @NonNull TextView txtUserName,
      @NonNull ViewPager2 vpWallets) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.btnProfile = btnProfile;
    this.btnRefresh = btnRefresh;
    this.btnRefreshWallets = btnRefreshWallets;
    this.dotsIndicator = dotsIndicator;
    this.rvLastMovements = rvLastMovements;
    this.rvOperationsType = rvOperationsType;
    this.txtStoreName = txtStoreName;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
    this.vpWallets = vpWallets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params for the root without adding the
    // root yet.
    View root = inflater.inflate(R.layout.fragment_operations_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the layout lacks txtStoreName, the first seven lookups succeed. id is then
    // R.id.txtStoreName, the null check breaks out, and the exception names that view. The
    // remaining three lookups never run.
    missingId: {
      id = R.id.btnLogOut;
      ImageView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRefreshWallets;
      ImageView btnRefreshWallets = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshWallets == null) {
        break missingId;
      }

      // The field is named dotsIndicator, but the view is looked up under the snake-case ID
      // dots_indicator.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.rvLastMovements;
      RecyclerView rvLastMovements = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMovements == null) {
        break missingId;
      }

      id = R.id.rvOperationsType;
      RecyclerView rvOperationsType = ViewBindings.findChildViewById(rootView, id);
      if (rvOperationsType == null) {
        break missingId;
      }

      id = R.id.txtStoreName;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.vpWallets;
      ViewPager2 vpWallets = ViewBindings.findChildViewById(rootView, id);
      if (vpWallets == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentOperationsOptionsBinding((LinearLayout) rootView, btnLogOut, btnProfile,
          btnRefresh, btnRefreshWallets, dotsIndicator, rvLastMovements, rvOperationsType,
          txtStoreName, txtUserId, txtUserName, vpWallets);
    }
    // getResourceName turns the int ID into "package:id/name", for example
    // "com.telsanix.seller:id/txtUserId".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
