/*
 * Binds the views of the activity_cards layout to typed final fields: two FrameLayout containers,
 * four image buttons and twelve linear layouts. inflate creates the tree and hands its root to
 * bind. bind resolves all eighteen ids under that root in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. Fields are final and set
 * only by the private constructor, so a caller that gets an instance can use any field without a
 * null check.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

public final class ActivityCardsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only via getRoot; all other fields are descendants found under
   * it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view carrying ad_view_container must be a FrameLayout or
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The four image buttons come from ids spelled like imageButton_Menu; the underscore is dropped
   * in the field name, giving imageButtonMenu.
   */
  @NonNull
  public final ImageButton imageButtonMenu;

  @NonNull
  public final ImageButton imageButtonMore;

  @NonNull
  public final ImageButton imageButtonNext;

  @NonNull
  public final ImageButton imageButtonPrev;

  /**
   * Ids come in two spellings, with and without an underscore (linearLayout_30 but
   * linearLayout31); field names drop it, so both look alike here, and renaming an id in the
   * layout changes which constant bind must read.
   */
  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LinearLayout linearLayout32;

  @NonNull
  public final LinearLayout linearLayout321;

  @NonNull
  public final LinearLayout linearLayout322;

  @NonNull
  public final LinearLayout linearLayout323;

  @NonNull
  public final LinearLayout linearLayout324;

  @NonNull
  public final LinearLayout linearLayout325;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final LinearLayout linearLayout40;

  @NonNull
  public final LinearLayout linearlayoutContainer;

  /**
   * Stores the eighteen references as given; it runs only from bind, after every lookup has
   * returned non-null.
   */
  private ActivityCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageButton imageButtonMenu, @NonNull ImageButton imageButtonMore,
      @NonNull ImageButton imageButtonNext, @NonNull ImageButton imageButtonPrev,
      @NonNull LinearLayout linearLayout20, @NonNull LinearLayout linearLayout30,
      @NonNull LinearLayout linearLayout31, @NonNull LinearLayout linearLayout32,
      @NonNull LinearLayout linearLayout321, @NonNull LinearLayout linearLayout322,
      @NonNull LinearLayout linearLayout323, @NonNull LinearLayout linearLayout324,
      @NonNull LinearLayout linearLayout325, @NonNull LinearLayout linearLayout33,
      @NonNull LinearLayout linearLayout40, @NonNull LinearLayout linearlayoutContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.fragmentContainer = fragmentContainer;
    this.imageButtonMenu = imageButtonMenu;
    this.imageButtonMore = imageButtonMore;
    this.imageButtonNext = imageButtonNext;
    this.imageButtonPrev = imageButtonPrev;
    this.linearLayout20 = linearLayout20;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.linearLayout321 = linearLayout321;
    this.linearLayout322 = linearLayout322;
    this.linearLayout323 = linearLayout323;
    this.linearLayout324 = linearLayout324;
    this.linearLayout325 = linearLayout325;
    this.linearLayout33 = linearLayout33;
    this.linearLayout40 = linearLayout40;
    this.linearlayoutContainer = linearlayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Breaking out of this block on the first null lookup skips all later lookups; with
    // imageButton_Next and linearLayout33 both absent, only imageButton_Next is reported because
    // it is checked first.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = (FrameLayout) rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageButton_Menu;
      ImageButton imageButtonMenu = (ImageButton) rootView.findViewById(id);
      if (imageButtonMenu == null) {
        break missingId;
      }

      id = R.id.imageButton_More;
      ImageButton imageButtonMore = (ImageButton) rootView.findViewById(id);
      if (imageButtonMore == null) {
        break missingId;
      }

      id = R.id.imageButton_Next;
      ImageButton imageButtonNext = (ImageButton) rootView.findViewById(id);
      if (imageButtonNext == null) {
        break missingId;
      }

      id = R.id.imageButton_Prev;
      ImageButton imageButtonPrev = (ImageButton) rootView.findViewById(id);
      if (imageButtonPrev == null) {
        break missingId;
      }

      // From here the lookups mix underscored ids (linearLayout_20, linearLayout_30,
      // linearLayout_40) with plain ones (linearLayout31 to linearLayout33 and linearLayout321 to
      // linearLayout325).
      id = R.id.linearLayout_20;
      LinearLayout linearLayout20 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.linearLayout_30;
      LinearLayout linearLayout30 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout30 == null) {
        break missingId;
      }

      id = R.id.linearLayout31;
      LinearLayout linearLayout31 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout31 == null) {
        break missingId;
      }

      id = R.id.linearLayout32;
      LinearLayout linearLayout32 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout32 == null) {
        break missingId;
      }

      id = R.id.linearLayout321;
      LinearLayout linearLayout321 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout321 == null) {
        break missingId;
      }

      id = R.id.linearLayout322;
      LinearLayout linearLayout322 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout322 == null) {
        break missingId;
      }

      id = R.id.linearLayout323;
      LinearLayout linearLayout323 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout323 == null) {
        break missingId;
      }

      id = R.id.linearLayout324;
      LinearLayout linearLayout324 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout324 == null) {
        break missingId;
      }

      id = R.id.linearLayout325;
      LinearLayout linearLayout325 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout325 == null) {
        break missingId;
      }

      id = R.id.linearLayout33;
      LinearLayout linearLayout33 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout33 == null) {
        break missingId;
      }

      id = R.id.linearLayout_40;
      LinearLayout linearLayout40 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout40 == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all eighteen ids resolved to views of
      // the expected classes.
      id = R.id.linearlayout_container;
      LinearLayout linearlayoutContainer = (LinearLayout) rootView.findViewById(id);
      if (linearlayoutContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCardsBinding((ConstraintLayout) rootView, adViewContainer, fragmentContainer,
          imageButtonMenu, imageButtonMore, imageButtonNext, imageButtonPrev, linearLayout20,
          linearLayout30, linearLayout31, linearLayout32, linearLayout321, linearLayout322,
          linearLayout323, linearLayout324, linearLayout325, linearLayout33, linearLayout40,
          linearlayoutContainer);
    }
    // Reached only through a break; the resource name has the form package:id/name, for example
    // ending ":id/fragment_container" when that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
