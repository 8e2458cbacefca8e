/*
 * Binds the views of the activity_ad_mob layout to typed final fields, so callers reach two
 * titles, an image, a level button and seven linear layouts without repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each of the
 * eleven required ids under that root and creates an instance only when all are found; otherwise
 * it throws, naming the first absent id. The private constructor only stores references, so every
 * instance holds non-null views from a single tree.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

public final class ActivityAdMobBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it stays private and is reached only through getRoot, which
   * narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitle1;

  @NonNull
  public final TextView appTitle2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button levelButton;

  @NonNull
  public final LinearLayout linearLayout00;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout201;

  @NonNull
  public final LinearLayout linearLayout202;

  @NonNull
  public final LinearLayout linearLayout203;

  @NonNull
  public final LinearLayout linearLayout30;

  private ActivityAdMobBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle1,
      @NonNull TextView appTitle2, @NonNull ImageView imageView, @NonNull Button levelButton,
      @NonNull LinearLayout linearLayout00, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout20, @NonNull LinearLayout linearLayout201,
      @NonNull LinearLayout linearLayout202, @NonNull LinearLayout linearLayout203,
      @NonNull LinearLayout linearLayout30) {
    this.rootView = rootView;
    this.appTitle1 = appTitle1;
    this.appTitle2 = appTitle2;
    this.imageView = imageView;
    this.levelButton = levelButton;
    this.linearLayout00 = linearLayout00;
    this.linearLayout10 = linearLayout10;
    this.linearLayout20 = linearLayout20;
    this.linearLayout201 = linearLayout201;
    this.linearLayout202 = linearLayout202;
    this.linearLayout203 = linearLayout203;
    this.linearLayout30 = linearLayout30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ad_mob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdMobBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id set just before a failed lookup survives the
    // break and names the missing view.
    int id;
    // Each lookup breaks out on null, and the ids are checked in this fixed order, so when several
    // are absent only the first is reported.
    missingId: {
      id = R.id.app_title1;
      // findViewById searches rootView and its descendants; a view found under this id but of
      // another class makes the cast throw ClassCastException rather than the missing-view error.
      TextView appTitle1 = (TextView) rootView.findViewById(id);
      if (appTitle1 == null) {
        break missingId;
      }

      id = R.id.app_title2;
      TextView appTitle2 = (TextView) rootView.findViewById(id);
      if (appTitle2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.level_button;
      Button levelButton = (Button) rootView.findViewById(id);
      if (levelButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_00;
      LinearLayout linearLayout00 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout00 == null) {
        break missingId;
      }

      id = R.id.linearLayout_10;
      LinearLayout linearLayout10 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout_20;
      LinearLayout linearLayout20 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.linearLayout_201;
      LinearLayout linearLayout201 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout201 == null) {
        break missingId;
      }

      id = R.id.linearLayout_202;
      LinearLayout linearLayout202 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout202 == null) {
        break missingId;
      }

      id = R.id.linearLayout_203;
      LinearLayout linearLayout203 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout203 == null) {
        break missingId;
      }

      id = R.id.linearLayout_30;
      LinearLayout linearLayout30 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout30 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding a tree with a different
      // root type fails here with ClassCastException.
      return new ActivityAdMobBinding((ConstraintLayout) rootView, appTitle1, appTitle2, imageView,
          levelButton, linearLayout00, linearLayout10, linearLayout20, linearLayout201,
          linearLayout202, linearLayout203, linearLayout30);
    }
    // getResourceName turns the numeric id into package:type/name form, so if level_button is
    // absent the message ends with ":id/level_button" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
