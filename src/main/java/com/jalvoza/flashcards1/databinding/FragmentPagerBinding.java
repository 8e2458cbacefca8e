/*
 * Binds the fragment_pager layout, whose single view is a ViewPager. bind checks the root for
 * null, casts it, and stores it twice, as the private root and the public viewPager field, so both
 * name one object.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvoza.flashcards1.R;

import java.util.Objects;

public final class FragmentPagerBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    @NonNull
    public final ViewPager viewPager;

    private FragmentPagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the ViewPager, not parent, is what gets bound.
        View root = inflater.inflate(R.layout.fragment_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPagerBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException labelled "rootView" up front, since casting null would
        // otherwise pass silently.
        Objects.requireNonNull(rootView, "rootView");

        // Any root that is not a ViewPager fails with a ClassCastException here.
        ViewPager viewPager = (ViewPager) rootView;

        return new FragmentPagerBinding((ViewPager) rootView, viewPager);
    }
}
