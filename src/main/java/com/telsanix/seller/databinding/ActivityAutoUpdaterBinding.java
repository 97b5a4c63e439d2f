/*
 * Inflates or wraps the auto updater layout and resolves its eight required child views into final
 * fields in one pass. Both inflate overloads end in bind. bind looks each ID up in turn and then
 * either builds the binding or throws NullPointerException naming the first ID it could not find.
 * The constructor is private, so every instance holds views that were all found under a single
 * root.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

/**
 * Holds the views of the auto updater layout. Every field must be present for bind to succeed,
 * including the views that start hidden, so no field is ever null.
 */
public final class ActivityAutoUpdaterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtVersionName;

  @NonNull
  public final TextView txtVersionSize;

  @NonNull
  public final WebView wvNotes;

  private ActivityAutoUpdaterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatButton btnDownload, @NonNull AppCompatButton btnInstall,
      @NonNull ProgressBar pbDownload, @NonNull TextView txtProgress,
      @NonNull TextView txtVersionName, @NonNull TextView txtVersionSize,
      @NonNull WebView wvNotes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnInstall = btnInstall;
    this.pbDownload = pbDownload;
    this.txtProgress = txtProgress;
    this.txtVersionName = txtVersionName;
    this.txtVersionSize = txtVersionSize;
    this.wvNotes = wvNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoUpdaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoUpdaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that instead. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_auto_updater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoUpdaterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Lookups run in field order and only the first missing view is named.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only below rootView, never the root itself. Its generic result
      // is cast at this assignment, so a view with this ID that is not an ImageView throws
      // ClassCastException instead of breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // Found even while GONE: visibility does not affect the lookup.
      id = R.id.btnInstall;
      AppCompatButton btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtVersionName;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      id = R.id.txtVersionSize;
      TextView txtVersionSize = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionSize == null) {
        break missingId;
      }

      id = R.id.wvNotes;
      WebView wvNotes = ViewBindings.findChildViewById(rootView, id);
      if (wvNotes == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed, so a missing view is
      // reported ahead of a wrong root type.
      return new ActivityAutoUpdaterBinding((ConstraintLayout) rootView, btnBack, btnDownload,
          btnInstall, pbDownload, txtProgress, txtVersionName, txtVersionSize, wvNotes);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels apart from variables. getResourceName yields a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
