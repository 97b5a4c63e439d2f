/*
 * Binds the fragment_reports layout: a LinearLayout root holding a filters image button, a
 * transactions RecyclerView, a NestedScrollView, and six TextViews for a no-data message, a
 * summary name and four totals. inflate produces the tree and passes its root to bind. bind
 * resolves the nine children in declared order, keeping the current ID in one variable so that a
 * failed lookup can be named. It constructs the binding only when none of the lookups returns
 * null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFilters;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtResumeName;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalCommission;

  @NonNull
  public final TextView txtTotalReverse;

  @NonNull
  public final TextView txtTotalSell;

  /**
   * Only stores references; every argument was already checked in bind.
   */
  private FragmentReportsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnFilters,
      @NonNull RecyclerView rvTransactions, @NonNull NestedScrollView svParent,
      @NonNull TextView txtNoData, @NonNull TextView txtResumeName, @NonNull TextView txtTotalAmount,
      @NonNull TextView txtTotalCommission, @NonNull TextView txtTotalReverse,
      @NonNull TextView txtTotalSell) {
    this.rootView = rootView;
    this.btnFilters = btnFilters;
    this.rvTransactions = rvTransactions;
    this.svParent = svParent;
    this.txtNoData = txtNoData;
    this.txtResumeName = txtResumeName;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalCommission = txtTotalCommission;
    this.txtTotalReverse = txtTotalReverse;
    this.txtTotalSell = txtTotalSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is deferred to the check below so
    // that the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFilters;
      ImageView btnFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnFilters == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // svParent is looked up as a separate child like the others. bind checks only that svParent
      // and rvTransactions both exist under the root, not how they are nested.
      id = R.id.svParent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtResumeName;
      TextView txtResumeName = ViewBindings.findChildViewById(rootView, id);
      if (txtResumeName == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalCommission;
      TextView txtTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCommission == null) {
        break missingId;
      }

      id = R.id.txtTotalReverse;
      TextView txtTotalReverse = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalReverse == null) {
        break missingId;
      }

      id = R.id.txtTotalSell;
      TextView txtTotalSell = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSell == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentReportsBinding((LinearLayout) rootView, btnFilters, rvTransactions,
          svParent, txtNoData, txtResumeName, txtTotalAmount, txtTotalCommission, txtTotalReverse,
          txtTotalSell);
    }
    // Worked case: with txtTotalReverse absent, id was last set to R.id.txtTotalReverse, so that
    // name appears in the message and txtTotalSell is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
