/*
 * Binds activity_show_ticket. inflate creates the root, attaches it only on request and passes it
 * to bind. bind requires the single WebView and throws a NullPointerException naming its ID when
 * it is missing.
 */
package com.telsanix.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsanix.seller.R;

/**
 * Binds activity_show_ticket, whose ConstraintLayout root holds one required WebView.
 */
public final class ActivityShowTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView wvViewer;

  /**
   * Private, so a binding always holds a found WebView.
   */
  private ActivityShowTicketBinding(@NonNull ConstraintLayout rootView, @NonNull WebView wvViewer) {
    this.rootView = rootView;
    this.wvViewer = wvViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the root itself. A true attachToParent with a null
    // parent throws on the next line.
    View root = inflater.inflate(R.layout.activity_show_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wvViewer;
      // A child with this ID that is not a WebView throws ClassCastException on assignment.
      WebView wvViewer = ViewBindings.findChildViewById(rootView, id);
      if (wvViewer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityShowTicketBinding((ConstraintLayout) rootView, wvViewer);
    }
    // wvViewer is the only lookup, so id here is always R.id.wvViewer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
