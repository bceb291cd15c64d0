/*
 * Gives typed references to the views of the quality_dialog layout, checked when the binding is
 * created. The inflate methods build the tree and pass its root to bind. bind looks up each id in
 * order and builds the binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.melnovio.medsynapse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovio.medsynapse.R;

/**
 * The private constructor leaves bind as the only source of instances, so no field can be null.
 */
public final class QualityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content360;

  @NonNull
  public final TextView content480;

  @NonNull
  public final TextView content720;

  /**
   * Shares the id qualities with PlayerSpeedDialogBinding; lookups stay within each binding's own
   * root, so the two cannot collide.
   */
  @NonNull
  public final LinearLayout qualities;

  @NonNull
  public final ImageView tick360;

  @NonNull
  public final ImageView tick480;

  @NonNull
  public final ImageView tick720;

  private QualityDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content360,
      @NonNull TextView content480, @NonNull TextView content720, @NonNull LinearLayout qualities,
      @NonNull ImageView tick360, @NonNull ImageView tick480, @NonNull ImageView tick720) {
    this.rootView = rootView;
    this.content360 = content360;
    this.content480 = content480;
    this.content720 = content720;
    this.qualities = qualities;
    this.tick360 = tick360;
    this.tick480 = tick480;
    this.tick720 = tick720;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind needs.
    // Attaching, when asked, happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.quality_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first id in this order that has no matching view below rootView.
   */
  @NonNull
  public static QualityDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves the failing id in it for the
      // message.
      id = R.id.content360;
      TextView content360 = ViewBindings.findChildViewById(rootView, id);
      if (content360 == null) {
        break missingId;
      }

      id = R.id.content480;
      TextView content480 = ViewBindings.findChildViewById(rootView, id);
      if (content480 == null) {
        break missingId;
      }

      id = R.id.content720;
      TextView content720 = ViewBindings.findChildViewById(rootView, id);
      if (content720 == null) {
        break missingId;
      }

      id = R.id.qualities;
      LinearLayout qualities = ViewBindings.findChildViewById(rootView, id);
      if (qualities == null) {
        break missingId;
      }

      id = R.id.tick360;
      ImageView tick360 = ViewBindings.findChildViewById(rootView, id);
      if (tick360 == null) {
        break missingId;
      }

      id = R.id.tick480;
      ImageView tick480 = ViewBindings.findChildViewById(rootView, id);
      if (tick480 == null) {
        break missingId;
      }

      id = R.id.tick720;
      ImageView tick720 = ViewBindings.findChildViewById(rootView, id);
      if (tick720 == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a non-ConstraintLayout root causes
      // ClassCastException rather than the missing-view error.
      return new QualityDialogBinding((ConstraintLayout) rootView, content360, content480,
          content720, qualities, tick360, tick480, tick720);
    }
    // Reached only by a break; the stored id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
