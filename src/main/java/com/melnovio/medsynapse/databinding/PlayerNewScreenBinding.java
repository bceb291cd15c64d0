/*
 * Gives typed references to the views of the player_new_screen layout, so callers skip their own
 * id lookups. Both inflate methods build the view tree from that layout and pass its root to bind.
 * bind runs one lookup per field, in a fixed order, and checks that each view exists. Only when
 * every lookup succeeds does bind cast the root to ConstraintLayout and hand all the views to the
 * private constructor. A binding is therefore complete or never made: the first absent view stops
 * bind with a NullPointerException that names its id.
 */
package com.melnovio.medsynapse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melnovio.medsynapse.R;

/**
 * Holds the root and one final reference per looked-up child, all assigned once in the
 * constructor. Because the constructor is private, the static methods below are the only way to
 * get an instance, and they check each reference for null first.
 */
public final class PlayerNewScreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its declared ConstraintLayout type is enforced by
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ProgressBar circularProgressBar;

  /**
   * Looked up under R.id.header_option; the field name is the id turned into camel case, so
   * renaming the id in the layout changes this name and breaks its users.
   */
  @NonNull
  public final LinearLayout headerOption;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView networkState;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final View notebottomline;

  @NonNull
  public final RelativeLayout notesFirst;

  /**
   * Looked up under R.id.notes_shrink, not an id spelled like this field.
   */
  @NonNull
  public final ImageButton notesShrink;

  @NonNull
  public final LinearLayout notesbutton;

  @NonNull
  public final TextView notetext;

  @NonNull
  public final ProgressBar pdfloader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.recyclerView_test; it is a second RecyclerView, separate from the one
   * above.
   */
  @NonNull
  public final RecyclerView recyclerViewTest;

  /**
   * One of two StyledPlayerView fields; bind finds this one under R.id.smallPlayer and the other
   * under R.id.video_view.
   */
  @NonNull
  public final StyledPlayerView smallPlayer;

  @NonNull
  public final RelativeLayout smallPlayerView;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final ProgressBar testProgressBar;

  @NonNull
  public final View testbottomline;

  @NonNull
  public final LinearLayout testbuttonbutton;

  @NonNull
  public final LinearLayout testsFirst;

  @NonNull
  public final TextView testtext;

  @NonNull
  public final TextView textSectionTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout transFirst;

  @NonNull
  public final LinearLayout transLayout;

  @NonNull
  public final View transcriptbottomline;

  @NonNull
  public final TextView transcripttext;

  @NonNull
  public final ImageView videoBookmark;

  @NonNull
  public final ImageView videoBookmarked;

  @NonNull
  public final RelativeLayout videoParent;

  /**
   * Bound from R.id.video_view, so the field and id spellings differ.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final TextView watermark;

  @NonNull
  public final WebView webView;

  /**
   * Takes views that bind has already found. Many parameters share a type, such as LinearLayout,
   * TextView or ProgressBar. Swapping two of them in the call from bind would still compile but
   * put the wrong view in a field, so the argument order there must match this list.
   */
  private PlayerNewScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout appbar,
      @NonNull ImageView back, @NonNull LinearLayout bottomView,
      @NonNull ProgressBar circularProgressBar, @NonNull LinearLayout headerOption,
      @NonNull LinearLayout linearLayout3, @NonNull TextView networkState,
      @NonNull LinearLayout noteLayout, @NonNull View notebottomline,
      @NonNull RelativeLayout notesFirst, @NonNull ImageButton notesShrink,
      @NonNull LinearLayout notesbutton, @NonNull TextView notetext, @NonNull ProgressBar pdfloader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTest, @NonNull StyledPlayerView smallPlayer,
      @NonNull RelativeLayout smallPlayerView, @NonNull LinearLayout testLayout,
      @NonNull ProgressBar testProgressBar, @NonNull View testbottomline,
      @NonNull LinearLayout testbuttonbutton, @NonNull LinearLayout testsFirst,
      @NonNull TextView testtext, @NonNull TextView textSectionTitle, @NonNull TextView title,
      @NonNull LinearLayout transFirst, @NonNull LinearLayout transLayout,
      @NonNull View transcriptbottomline, @NonNull TextView transcripttext,
      @NonNull ImageView videoBookmark, @NonNull ImageView videoBookmarked,
      @NonNull RelativeLayout videoParent, @NonNull StyledPlayerView videoView,
      @NonNull TextView watermark, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.bottomView = bottomView;
    this.circularProgressBar = circularProgressBar;
    this.headerOption = headerOption;
    this.linearLayout3 = linearLayout3;
    this.networkState = networkState;
    this.noteLayout = noteLayout;
    this.notebottomline = notebottomline;
    this.notesFirst = notesFirst;
    this.notesShrink = notesShrink;
    this.notesbutton = notesbutton;
    this.notetext = notetext;
    this.pdfloader = pdfloader;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewTest = recyclerViewTest;
    this.smallPlayer = smallPlayer;
    this.smallPlayerView = smallPlayerView;
    this.testLayout = testLayout;
    this.testProgressBar = testProgressBar;
    this.testbottomline = testbottomline;
    this.testbuttonbutton = testbuttonbutton;
    this.testsFirst = testsFirst;
    this.testtext = testtext;
    this.textSectionTitle = textSectionTitle;
    this.title = title;
    this.transFirst = transFirst;
    this.transLayout = transLayout;
    this.transcriptbottomline = transcriptbottomline;
    this.transcripttext = transcripttext;
    this.videoBookmark = videoBookmark;
    this.videoBookmarked = videoBookmarked;
    this.videoParent = videoParent;
    this.videoView = videoView;
    this.watermark = watermark;
    this.webView = webView;
  }

  /**
   * Returns the same view object that bind received, narrowed to ConstraintLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container; the caller must
   * attach and size it itself.
   */
  @NonNull
  public static PlayerNewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then get the
    // wrong root and cast it. The parent is still passed so the root receives layout params that
    // fit it.
    View root = inflater.inflate(R.layout.player_new_screen, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails here with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the freshly inflated tree, so attaching first does not change which views
    // it finds.
    return bind(root);
  }

  /**
   * Checks each required id in the order written below and fails on the first one it cannot find.
   * If two views are absent, the message names only the earlier one; after one layout fix, the
   * next run may report another.
   */
  @NonNull
  public static PlayerNewScreenBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. Every
    // break means a lookup came back null.
    missingId: {
      // id is set before each lookup so it still holds the failing id at the break. For example,
      // if appbar and back are found but bottomView is not, id is R.id.bottomView when the block
      // is left.
      id = R.id.appbar;
      // Searches the views below rootView for this id and gives null when none matches, which is
      // the only failure case tested here.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The id uses an underscore (header_option) while the field is headerOption.
      id = R.id.header_option;
      LinearLayout headerOption = ViewBindings.findChildViewById(rootView, id);
      if (headerOption == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.networkState;
      TextView networkState = ViewBindings.findChildViewById(rootView, id);
      if (networkState == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.notebottomline;
      View notebottomline = ViewBindings.findChildViewById(rootView, id);
      if (notebottomline == null) {
        break missingId;
      }

      id = R.id.notesFirst;
      RelativeLayout notesFirst = ViewBindings.findChildViewById(rootView, id);
      if (notesFirst == null) {
        break missingId;
      }

      id = R.id.notes_shrink;
      ImageButton notesShrink = ViewBindings.findChildViewById(rootView, id);
      if (notesShrink == null) {
        break missingId;
      }

      id = R.id.notesbutton;
      LinearLayout notesbutton = ViewBindings.findChildViewById(rootView, id);
      if (notesbutton == null) {
        break missingId;
      }

      id = R.id.notetext;
      TextView notetext = ViewBindings.findChildViewById(rootView, id);
      if (notetext == null) {
        break missingId;
      }

      id = R.id.pdfloader;
      ProgressBar pdfloader = ViewBindings.findChildViewById(rootView, id);
      if (pdfloader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_test;
      RecyclerView recyclerViewTest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTest == null) {
        break missingId;
      }

      // This small player is looked up before the main one at R.id.video_view; both are required.
      id = R.id.smallPlayer;
      StyledPlayerView smallPlayer = ViewBindings.findChildViewById(rootView, id);
      if (smallPlayer == null) {
        break missingId;
      }

      id = R.id.smallPlayerView;
      RelativeLayout smallPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (smallPlayerView == null) {
        break missingId;
      }

      id = R.id.testLayout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.testProgressBar;
      ProgressBar testProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (testProgressBar == null) {
        break missingId;
      }

      id = R.id.testbottomline;
      View testbottomline = ViewBindings.findChildViewById(rootView, id);
      if (testbottomline == null) {
        break missingId;
      }

      id = R.id.testbuttonbutton;
      LinearLayout testbuttonbutton = ViewBindings.findChildViewById(rootView, id);
      if (testbuttonbutton == null) {
        break missingId;
      }

      id = R.id.testsFirst;
      LinearLayout testsFirst = ViewBindings.findChildViewById(rootView, id);
      if (testsFirst == null) {
        break missingId;
      }

      id = R.id.testtext;
      TextView testtext = ViewBindings.findChildViewById(rootView, id);
      if (testtext == null) {
        break missingId;
      }

      id = R.id.textSectionTitle;
      TextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transFirst;
      LinearLayout transFirst = ViewBindings.findChildViewById(rootView, id);
      if (transFirst == null) {
        break missingId;
      }

      id = R.id.transLayout;
      LinearLayout transLayout = ViewBindings.findChildViewById(rootView, id);
      if (transLayout == null) {
        break missingId;
      }

      id = R.id.transcriptbottomline;
      View transcriptbottomline = ViewBindings.findChildViewById(rootView, id);
      if (transcriptbottomline == null) {
        break missingId;
      }

      id = R.id.transcripttext;
      TextView transcripttext = ViewBindings.findChildViewById(rootView, id);
      if (transcripttext == null) {
        break missingId;
      }

      id = R.id.videoBookmark;
      ImageView videoBookmark = ViewBindings.findChildViewById(rootView, id);
      if (videoBookmark == null) {
        break missingId;
      }

      id = R.id.videoBookmarked;
      ImageView videoBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (videoBookmarked == null) {
        break missingId;
      }

      id = R.id.videoParent;
      RelativeLayout videoParent = ViewBindings.findChildViewById(rootView, id);
      if (videoParent == null) {
        break missingId;
      }

      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watermark;
      TextView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a ConstraintLayout
      // therefore raises ClassCastException here, not the missing-view error.
      return new PlayerNewScreenBinding((ConstraintLayout) rootView, appbar, back, bottomView,
          circularProgressBar, headerOption, linearLayout3, networkState, noteLayout,
          notebottomline, notesFirst, notesShrink, notesbutton, notetext, pdfloader, progressBar,
          recyclerView, recyclerViewTest, smallPlayer, smallPlayerView, testLayout, testProgressBar,
          testbottomline, testbuttonbutton, testsFirst, testtext, textSectionTitle, title,
          transFirst, transLayout, transcriptbottomline, transcripttext, videoBookmark,
          videoBookmarked, videoParent, videoView, watermark, webView);
    }
    // Turns the numeric id left by the break into its full resource name (package:type/entry), so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a caller from getting a binding with a null field that would only break
    // later when used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
