/*
 * Binds the transactions_filters_modal layout. Its ConstraintLayout root holds an auto-complete
 * text view, a button, an image view, two edit texts and two TextInputLayout containers. Either
 * inflate method inflates the tree and delegates to bind, which finds the seven children in turn
 * and builds the holder once all exist. A missing child stops bind with a NullPointerException
 * that names its resource, so every public field of a returned instance is non-null.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telsanix.seller.R;

public final class TransactionsFiltersModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Button btnApplyFilter;

  /**
   * Typed as ImageView, not Button; the view under R.id.btnBack must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final TextInputLayout fromTextInputLayout;

  @NonNull
  public final TextInputLayout toTextInputLayout;

  private TransactionsFiltersModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextView, @NonNull Button btnApplyFilter,
      @NonNull ImageView btnBack, @NonNull EditText etFromDate, @NonNull EditText etToDate,
      @NonNull TextInputLayout fromTextInputLayout, @NonNull TextInputLayout toTextInputLayout) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnBack = btnBack;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.fromTextInputLayout = fromTextInputLayout;
    this.toTextInputLayout = toTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsFiltersModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsFiltersModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.transactions_filters_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsFiltersModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order follows the field order, autoCompleteTextView first and toTextInputLayout
      // last; only the first missing id is reported, even if several are absent.
      id = R.id.autoCompleteTextView;
      AppCompatAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.fromTextInputLayout;
      // Example: if both fromTextInputLayout and toTextInputLayout are absent, the break here
      // leaves id at R.id.fromTextInputLayout, and the later lookup never runs.
      TextInputLayout fromTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toTextInputLayout;
      TextInputLayout toTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTextInputLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the cast is the only check of the root's type.
      return new TransactionsFiltersModalBinding((ConstraintLayout) rootView, autoCompleteTextView,
          btnApplyFilter, btnBack, etFromDate, etToDate, fromTextInputLayout, toTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
