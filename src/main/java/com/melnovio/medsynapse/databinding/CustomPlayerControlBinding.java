/*
 * Looks up the 40 id-bearing child views of the custom_player_control layout and holds each one in
 * a typed final field, so callers can reach them without their own findViewById calls. inflate
 * adds the layout's views to a parent supplied by the caller and then passes that parent to bind.
 * bind searches below the root for each id in a fixed order and builds the holder only if all of
 * them are found. The first failed lookup ends the search with a NullPointerException that names
 * the missing resource. Once built, an instance never changes and keeps strong references to the
 * views it holds.
 */
package com.melnovio.medsynapse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovio.medsynapse.R;

public final class CustomPlayerControlBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind. After inflate it is the caller's own parent
   * container, not a view created for this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout centerControls;

  @NonNull
  public final TextView content360;

  @NonNull
  public final TextView content480;

  @NonNull
  public final TextView content720;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  /**
   * Typed only as View, so any view class under this id is accepted, and callers need a cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final LinearLayout exoExtraControls;

  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoMinimalFullscreen;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final ImageButton exoOverflowShow;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Also typed only as View, like exoControlsBackground, so no widget-specific API is available on
   * it without a cast.
   */
  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final ImageButton exoShuffle;

  @NonNull
  public final ImageButton exoSubtitle;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final ImageButton exoVr;

  @NonNull
  public final ImageButton fullscreen;

  /**
   * lockVideo and unlockVideo are separate required buttons. A layout that has only one of them
   * fails bind.
   */
  @NonNull
  public final ImageButton lockVideo;

  @NonNull
  public final TextView nextId;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView prevId;

  @NonNull
  public final LinearLayout prevLayout;

  @NonNull
  public final LinearLayout progressParent;

  @NonNull
  public final LinearLayout qualitiesView;

  @NonNull
  public final ImageView tick360;

  @NonNull
  public final ImageView tick480;

  @NonNull
  public final ImageView tick720;

  @NonNull
  public final LinearLayout topTranscId;

  @NonNull
  public final LinearLayout transcriptNextPrev;

  @NonNull
  public final ImageButton unlockVideo;

  @NonNull
  public final ImageButton videoQuality;

  /**
   * Private, so bind is the only way to get an instance, and that is what lets every field be
   * non-null. The parameters follow the same order in which bind looks the views up.
   */
  private CustomPlayerControlBinding(@NonNull View rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout centerControls, @NonNull TextView content360,
      @NonNull TextView content480, @NonNull TextView content720,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView,
      @NonNull LinearLayout exoMinimalControls, @NonNull ImageButton exoMinimalFullscreen,
      @NonNull ImageButton exoOverflowHide, @NonNull ImageButton exoOverflowShow,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull View exoProgressPlaceholder, @NonNull ImageButton exoRepeatToggle,
      @NonNull ImageButton exoSettings, @NonNull ImageButton exoShuffle,
      @NonNull ImageButton exoSubtitle, @NonNull LinearLayout exoTime, @NonNull ImageButton exoVr,
      @NonNull ImageButton fullscreen, @NonNull ImageButton lockVideo, @NonNull TextView nextId,
      @NonNull LinearLayout nextLayout, @NonNull TextView prevId, @NonNull LinearLayout prevLayout,
      @NonNull LinearLayout progressParent, @NonNull LinearLayout qualitiesView,
      @NonNull ImageView tick360, @NonNull ImageView tick480, @NonNull ImageView tick720,
      @NonNull LinearLayout topTranscId, @NonNull LinearLayout transcriptNextPrev,
      @NonNull ImageButton unlockVideo, @NonNull ImageButton videoQuality) {
    // These are plain assignments with no checks. Non-null values are guaranteed only because bind
    // rejects a missing view before it reaches this constructor.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.centerControls = centerControls;
    this.content360 = content360;
    this.content480 = content480;
    this.content720 = content720;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoSettings = exoSettings;
    this.exoShuffle = exoShuffle;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoVr = exoVr;
    this.fullscreen = fullscreen;
    this.lockVideo = lockVideo;
    this.nextId = nextId;
    this.nextLayout = nextLayout;
    this.prevId = prevId;
    this.prevLayout = prevLayout;
    this.progressParent = progressParent;
    this.qualitiesView = qualitiesView;
    this.tick360 = tick360;
    this.tick480 = tick480;
    this.tick720 = tick720;
    this.topTranscId = topTranscId;
    this.transcriptNextPrev = transcriptNextPrev;
    this.unlockVideo = unlockVideo;
    this.videoQuality = videoQuality;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view passed to bind, with no lookup. Removing it from its hierarchy
    // therefore removes the caller's parent when inflate was used.
    return rootView;
  }

  /**
   * Only a parent-taking variant exists here, so the layout's views always end up inside the given
   * parent and never stand alone.
   */
  @NonNull
  public static CustomPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time. This check fails fast with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent. The returned
    // view is ignored because binding uses parent directly.
    inflater.inflate(R.layout.custom_player_control, parent);
    // Binds parent itself, so the lookups cover its whole subtree, including any children it
    // already had. A pre-existing child with one of these ids could be matched before the newly
    // inflated one.
    return bind(parent);
  }

  /**
   * Returns a filled holder or throws, and never returns null. Only the root's descendants are
   * searched: the root view itself is never compared against the ids, and a root that is not a
   * ViewGroup yields nothing.
   */
  @NonNull
  public static CustomPlayerControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the failed id. The block cannot fall through because it ends in a return.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      // For example, if backBtn resolves but center_controls does not, the break leaves id equal
      // to R.id.center_controls, and the message names that entry.
      id = R.id.backBtn;
      // The generic result is cast to the local's type when it is assigned. A view of another
      // class under this id throws ClassCastException here rather than producing the missing-view
      // error.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      // Only the first missing view is reported. Ids checked after it are never looked up, so
      // fixing one mismatch can reveal the next.
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.center_controls;
      LinearLayout centerControls = ViewBindings.findChildViewById(rootView, id);
      if (centerControls == null) {
        break missingId;
      }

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

      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      // The bottom bar must be a FrameLayout. A different container class under exo_bottom_bar
      // fails at this assignment.
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      // The cast target here is HorizontalScrollView, which is stricter than the LinearLayout used
      // for exo_extra_controls just above.
      HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      // As with exo_controls_background, any View subclass satisfies this lookup.
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.lock_video;
      ImageButton lockVideo = ViewBindings.findChildViewById(rootView, id);
      if (lockVideo == null) {
        break missingId;
      }

      id = R.id.next_id;
      TextView nextId = ViewBindings.findChildViewById(rootView, id);
      if (nextId == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.prev_id;
      TextView prevId = ViewBindings.findChildViewById(rootView, id);
      if (prevId == null) {
        break missingId;
      }

      id = R.id.prev_layout;
      LinearLayout prevLayout = ViewBindings.findChildViewById(rootView, id);
      if (prevLayout == null) {
        break missingId;
      }

      id = R.id.progress_parent;
      LinearLayout progressParent = ViewBindings.findChildViewById(rootView, id);
      if (progressParent == null) {
        break missingId;
      }

      id = R.id.qualities_view;
      LinearLayout qualitiesView = ViewBindings.findChildViewById(rootView, id);
      if (qualitiesView == null) {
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

      id = R.id.topTransc_id;
      LinearLayout topTranscId = ViewBindings.findChildViewById(rootView, id);
      if (topTranscId == null) {
        break missingId;
      }

      id = R.id.transcript_next_prev;
      LinearLayout transcriptNextPrev = ViewBindings.findChildViewById(rootView, id);
      if (transcriptNextPrev == null) {
        break missingId;
      }

      id = R.id.unlock_video;
      ImageButton unlockVideo = ViewBindings.findChildViewById(rootView, id);
      if (unlockVideo == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means every one of the 40 ids resolved to
      // a view of the expected class.
      id = R.id.video_quality;
      ImageButton videoQuality = ViewBindings.findChildViewById(rootView, id);
      if (videoQuality == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so bind accepts any root type as long as
      // the children are found.
      return new CustomPlayerControlBinding(rootView, backBtn, centerControls, content360,
          content480, content720, exoBasicControls, exoBottomBar, exoCenterControls,
          exoControlsBackground, exoDuration, exoExtraControls, exoExtraControlsScrollView,
          exoMinimalControls, exoMinimalFullscreen, exoOverflowHide, exoOverflowShow, exoPlayPause,
          exoPosition, exoProgressPlaceholder, exoRepeatToggle, exoSettings, exoShuffle,
          exoSubtitle, exoTime, exoVr, fullscreen, lockVideo, nextId, nextLayout, prevId,
          prevLayout, progressParent, qualitiesView, tick360, tick480, tick720, topTranscId,
          transcriptNextPrev, unlockVideo, videoQuality);
    }
    // Reached only through a break. getResources().getResourceName turns the int id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the id is unknown to
    // those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message text, not the exception type, identifies a missing view, since a
    // NullPointerException is used for the layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
