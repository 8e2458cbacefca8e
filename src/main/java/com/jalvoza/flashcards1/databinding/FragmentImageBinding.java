/*
 * Binds the fragment_image layout, whose entire tree is one ImageView. bind makes no id lookups:
 * it rejects a null root and casts it. The image field and getRoot then hand out that same
 * ImageView.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

import java.util.Objects;

public final class FragmentImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    private FragmentImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the ImageView itself and not parent.
        View root = inflater.inflate(R.layout.fragment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageBinding bind(@NonNull View rootView) {
        // Rejects a null root with the message "rootView", because a plain cast of null would
        // succeed and store null.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other view type throws a ClassCastException at this cast.
        ImageView image = (ImageView) rootView;

        return new FragmentImageBinding((ImageView) rootView, image);
    }
}
