/*
 * Inflates or wraps the credit history layout and resolves four required views into final fields.
 * Both inflate overloads funnel into bind. bind looks the IDs up in field order and throws
 * NullPointerException naming the first one it cannot find. A returned binding therefore holds
 * every view non-null.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

/**
 * Binds activity_historial_credit. svParent is the scroll container whose position drives paging;
 * the list sits inside it.
 */
public final class ActivityHistorialCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvCreditHistory;

  /**
   * Required to be a NestedScrollView; bind casts the found view to that class.
   */
  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView txtCurrentDebt;

  private ActivityHistorialCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView rvCreditHistory,
      @NonNull NestedScrollView svParent, @NonNull TextView txtCurrentDebt) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvCreditHistory = rvCreditHistory;
    this.svParent = svParent;
    this.txtCurrentDebt = txtCurrentDebt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistorialCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistorialCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_historial_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistorialCreditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvCreditHistory;
      // Found by searching below rootView, so an ID placed on the root itself would count as
      // missing.
      RecyclerView rvCreditHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditHistory == null) {
        break missingId;
      }

      // Typed as NestedScrollView, so a plain ScrollView with this ID fails with
      // ClassCastException.
      id = R.id.svParent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.txtCurrentDebt;
      // A view with this ID that is not a TextView throws ClassCastException at this assignment,
      // not the missing-view exception.
      TextView txtCurrentDebt = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDebt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed.
      return new ActivityHistorialCreditBinding((ConstraintLayout) rootView, btnBack,
          rvCreditHistory, svParent, txtCurrentDebt);
    }
    // id still holds the ID whose lookup broke out; getResourceName renders it as package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
