/*
 * Binds the views of the activity_mainmenu layout, a CoordinatorLayout holding an app bar, a
 * collapsing toolbar layout, a toolbar and two toggle buttons, to typed final fields. inflate
 * builds the tree and passes the root to bind, which resolves the five ids in order and returns an
 * instance only if each is found, otherwise it throws naming the first missing id.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMainmenuBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a CoordinatorLayout, the type the cast in bind
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToggleButton menuToggleButtonLanguage;

  @NonNull
  public final ToggleButton titleToggleButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityMainmenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ToggleButton menuToggleButtonLanguage,
      @NonNull ToggleButton titleToggleButton, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.menuToggleButtonLanguage = menuToggleButtonLanguage;
    this.titleToggleButton = titleToggleButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainmenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks here; checks run in declaration order, so
    // app_bar is reported before toolbar if both are absent.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.menu_toggleButton_Language;
      ToggleButton menuToggleButtonLanguage = (ToggleButton) rootView.findViewById(id);
      if (menuToggleButtonLanguage == null) {
        break missingId;
      }

      id = R.id.title_toggleButton;
      ToggleButton titleToggleButton = (ToggleButton) rootView.findViewById(id);
      if (titleToggleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Material and AppCompat widget classes are cast the same way as platform ones; a plain view
      // under toolbar_layout would throw ClassCastException.
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout; another root type throws
      // ClassCastException.
      return new ActivityMainmenuBinding((CoordinatorLayout) rootView, appBar,
          menuToggleButtonLanguage, titleToggleButton, toolbar, toolbarLayout);
    }
    // getResourceName yields package:id/name, so a missing toolbar gives a message ending
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
