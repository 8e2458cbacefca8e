/*
 * Binds the fragment_grid layout, whose whole tree is a single RecyclerView. bind therefore does
 * no id lookups: it checks the root for null and casts it. getRoot and the recyclerView field
 * return the same object.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

import java.util.Objects;

public final class FragmentGridBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentGridBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the RecyclerView itself is returned; attaching happens on the
        // next lines only when asked.
        View root = inflater.inflate(R.layout.fragment_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGridBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is "rootView"; the cast below would
        // let a null through unnoticed.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any type other than RecyclerView throws a ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentGridBinding((RecyclerView) rootView, recyclerView);
    }
}
