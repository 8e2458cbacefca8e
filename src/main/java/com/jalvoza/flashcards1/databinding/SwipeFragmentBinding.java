/*
 * Binds the swipe_fragment layout, a RelativeLayout holding an ImageView with id title_imageView.
 * inflate builds the tree and passes its root to bind. bind requires that one child and throws a
 * NullPointerException naming it when absent, then casts the root and returns the binding.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

public final class SwipeFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child view held; it is located by the title_imageView id.
     */
    @NonNull
    public final ImageView titleImageView;

    private SwipeFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView titleImageView) {
        this.rootView = rootView;
        this.titleImageView = titleImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the RelativeLayout root is returned whether or not it is
        // attached afterwards.
        View root = inflater.inflate(R.layout.swipe_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // title_imageView is the one required child; findViewById also checks the root itself,
            // so a root carrying that id would be matched.
            id = R.id.title_imageView;
            ImageView titleImageView = rootView.findViewById(id);
            if (titleImageView == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only once the child exists; a root of another type
            // throws a ClassCastException here.
            return new SwipeFragmentBinding((RelativeLayout) rootView, titleImageView);
        }
        // Only title_imageView can fail, so this message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
