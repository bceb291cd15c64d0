/*
 * View binding for custom_mini_player_controller, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. The binding's root is therefore
 * that parent. bind looks up the five required views beneath it and throws with the first id it
 * cannot find.
 */
package com.melnovio.medsynapse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovio.medsynapse.R;

public final class CustomMiniPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton closeminivideo;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final ImageButton maxvideo;

  private CustomMiniPlayerControllerBinding(@NonNull View rootView,
      @NonNull ImageButton closeminivideo, @NonNull LinearLayout exoCenterControls,
      @NonNull View exoControlsBackground, @NonNull ImageButton exoPlayPause,
      @NonNull ImageButton maxvideo) {
    this.rootView = rootView;
    this.closeminivideo = closeminivideo;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoPlayPause = exoPlayPause;
    this.maxvideo = maxvideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMiniPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout has no standalone root, and no overload inflates
    // without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent at once, and bind then runs on
    // parent, so getRoot returns the caller's view group.
    inflater.inflate(R.layout.custom_mini_player_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomMiniPlayerControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block exits with id set to the first lookup that returned null, checked in field
    // declaration order.
    missingId: {
      id = R.id.closeminivideo;
      ImageButton closeminivideo = ViewBindings.findChildViewById(rootView, id);
      if (closeminivideo == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      // This is bound as a plain View, so a view of any type with this id satisfies the lookup.
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.maxvideo;
      ImageButton maxvideo = ViewBindings.findChildViewById(rootView, id);
      if (maxvideo == null) {
        break missingId;
      }

      // rootView is stored without a cast, since the root may be any kind of view.
      return new CustomMiniPlayerControllerBinding(rootView, closeminivideo, exoCenterControls,
          exoControlsBackground, exoPlayPause, maxvideo);
    }
    // Converts the id to a readable name for the message, e.g. "com.melnovio.medsynapse:id/maxvideo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
