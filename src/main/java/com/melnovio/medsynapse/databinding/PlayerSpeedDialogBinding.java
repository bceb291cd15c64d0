/*
 * Gives typed references to the views of the player_speed_dialog layout. Both inflate methods
 * build the tree from that layout and pass its root to bind. bind looks up each required id in a
 * fixed order and stops with a NullPointerException naming the first id it cannot find. Only a
 * full set of views, with the root cast to ConstraintLayout, reaches the private constructor.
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
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class PlayerSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content05;

  @NonNull
  public final TextView content10;

  @NonNull
  public final TextView content125;

  @NonNull
  public final TextView content15;

  @NonNull
  public final TextView content175;

  @NonNull
  public final TextView content20;

  /**
   * The id qualities also appears in QualityDialogBinding. Each bind searches only its own root,
   * so the same id in the two layouts does not mix up the views.
   */
  @NonNull
  public final LinearLayout qualities;

  @NonNull
  public final ImageView tick05;

  @NonNull
  public final ImageView tick10;

  @NonNull
  public final ImageView tick125;

  @NonNull
  public final ImageView tick15;

  @NonNull
  public final ImageView tick175;

  @NonNull
  public final ImageView tick20;

  /**
   * Most parameters are TextView or ImageView in long runs, so a reordered argument in the call
   * from bind would compile and bind the wrong view; the order must match this list.
   */
  private PlayerSpeedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content05,
      @NonNull TextView content10, @NonNull TextView content125, @NonNull TextView content15,
      @NonNull TextView content175, @NonNull TextView content20, @NonNull LinearLayout qualities,
      @NonNull ImageView tick05, @NonNull ImageView tick10, @NonNull ImageView tick125,
      @NonNull ImageView tick15, @NonNull ImageView tick175, @NonNull ImageView tick20) {
    this.rootView = rootView;
    this.content05 = content05;
    this.content10 = content10;
    this.content125 = content125;
    this.content15 = content15;
    this.content175 = content175;
    this.content20 = content20;
    this.qualities = qualities;
    this.tick05 = tick05;
    this.tick10 = tick10;
    this.tick125 = tick125;
    this.tick15 = tick15;
    this.tick175 = tick175;
    this.tick20 = tick20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so inflate returns the layout root, not the parent. The
    // parent, if given, only supplies layout params, and the add step below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.player_speed_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id in the order below; views after it are not checked in that call.
   */
  @NonNull
  public static PlayerSpeedDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Leaving this block through break is the only way to reach the error code below it.
    missingId: {
      // Assigned before each lookup so that, after a break, id names the view that was not found,
      // e.g. R.id.content10 if content05 exists and content10 does not.
      id = R.id.content05;
      TextView content05 = ViewBindings.findChildViewById(rootView, id);
      if (content05 == null) {
        break missingId;
      }

      id = R.id.content10;
      TextView content10 = ViewBindings.findChildViewById(rootView, id);
      if (content10 == null) {
        break missingId;
      }

      id = R.id.content125;
      TextView content125 = ViewBindings.findChildViewById(rootView, id);
      if (content125 == null) {
        break missingId;
      }

      id = R.id.content15;
      TextView content15 = ViewBindings.findChildViewById(rootView, id);
      if (content15 == null) {
        break missingId;
      }

      id = R.id.content175;
      TextView content175 = ViewBindings.findChildViewById(rootView, id);
      if (content175 == null) {
        break missingId;
      }

      id = R.id.content20;
      TextView content20 = ViewBindings.findChildViewById(rootView, id);
      if (content20 == null) {
        break missingId;
      }

      id = R.id.qualities;
      LinearLayout qualities = ViewBindings.findChildViewById(rootView, id);
      if (qualities == null) {
        break missingId;
      }

      id = R.id.tick05;
      ImageView tick05 = ViewBindings.findChildViewById(rootView, id);
      if (tick05 == null) {
        break missingId;
      }

      id = R.id.tick10;
      ImageView tick10 = ViewBindings.findChildViewById(rootView, id);
      if (tick10 == null) {
        break missingId;
      }

      id = R.id.tick125;
      ImageView tick125 = ViewBindings.findChildViewById(rootView, id);
      if (tick125 == null) {
        break missingId;
      }

      id = R.id.tick15;
      ImageView tick15 = ViewBindings.findChildViewById(rootView, id);
      if (tick15 == null) {
        break missingId;
      }

      id = R.id.tick175;
      ImageView tick175 = ViewBindings.findChildViewById(rootView, id);
      if (tick175 == null) {
        break missingId;
      }

      id = R.id.tick20;
      ImageView tick20 = ViewBindings.findChildViewById(rootView, id);
      if (tick20 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed, so a root of another type
      // fails with ClassCastException, not the missing-view message.
      return new PlayerSpeedDialogBinding((ConstraintLayout) rootView, content05, content10,
          content125, content15, content175, content20, qualities, tick05, tick10, tick125, tick15,
          tick175, tick20);
    }
    // Converts the stored id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
