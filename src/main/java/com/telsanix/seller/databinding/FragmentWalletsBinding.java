/*
 * Binds the fragment_wallets layout, whose LinearLayout root holds a refresh image, two
 * AppCompatButtons, a DotsIndicator, a movements RecyclerView, a NestedScrollView and a
 * ViewPager2. inflate creates the tree and passes the root to bind. bind fetches the seven
 * children in order and builds the binding only when all are present. Otherwise it throws
 * NullPointerException naming the first absent ID.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telsanix.seller.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentWalletsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRefreshWallets;

  /**
   * Typed as AppCompatButton. The generic lookup result is cast on assignment, so a view of
   * another class under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton btnSelectWallet;

  @NonNull
  public final AppCompatButton btnTransferFunds;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView rvWalletMovements;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final ViewPager2 vpWallets;

  /**
   * Private; only bind calls it, after checking all seven views.
   */
  private FragmentWalletsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRefreshWallets, @NonNull AppCompatButton btnSelectWallet,
      @NonNull AppCompatButton btnTransferFunds, @NonNull DotsIndicator dotsIndicator,
      @NonNull RecyclerView rvWalletMovements, @NonNull NestedScrollView svParent,
      @NonNull ViewPager2 vpWallets) {
    this.rootView = rootView;
    this.btnRefreshWallets = btnRefreshWallets;
    this.btnSelectWallet = btnSelectWallet;
    this.btnTransferFunds = btnTransferFunds;
    this.dotsIndicator = dotsIndicator;
    this.rvWalletMovements = rvWalletMovements;
    this.svParent = svParent;
    this.vpWallets = vpWallets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root matching layout params while leaving attachment
    // to the step below.
    View root = inflater.inflate(R.layout.fragment_wallets, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRefreshWallets;
      ImageView btnRefreshWallets = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshWallets == null) {
        break missingId;
      }

      id = R.id.btnSelectWallet;
      AppCompatButton btnSelectWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWallet == null) {
        break missingId;
      }

      id = R.id.btnTransferFunds;
      AppCompatButton btnTransferFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferFunds == null) {
        break missingId;
      }

      // The ID is dots_indicator, in snake case, while the field is dotsIndicator.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.rvWalletMovements;
      RecyclerView rvWalletMovements = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletMovements == null) {
        break missingId;
      }

      id = R.id.svParent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.vpWallets;
      ViewPager2 vpWallets = ViewBindings.findChildViewById(rootView, id);
      if (vpWallets == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root must be a LinearLayout for the
      // cast to pass.
      return new FragmentWalletsBinding((LinearLayout) rootView, btnRefreshWallets, btnSelectWallet,
          btnTransferFunds, dotsIndicator, rvWalletMovements, svParent, vpWallets);
    }
    // Worked case: if the layout lacks rvWalletMovements, id holds R.id.rvWalletMovements here,
    // and svParent and vpWallets are never fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
