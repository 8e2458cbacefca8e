/*
 * Binds the fragment_cards layout, whose root is a FrameLayout, to a binding object. inflate
 * passes the new root to bind, which requires one child, linearLayout00, and throws a
 * NullPointerException naming it when that child is absent. The root is exposed twice, through
 * getRoot and the public fragmentContainerDraw field, and both refer to the same object.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

public final class FragmentCardsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public alias of rootView, assigned from the cast in bind.
     */
    @NonNull
    public final FrameLayout fragmentContainerDraw;

    @NonNull
    public final LinearLayout linearLayout00;

    private FragmentCardsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainerDraw, @NonNull LinearLayout linearLayout00) {
        this.rootView = rootView;
        this.fragmentContainerDraw = fragmentContainerDraw;
        this.linearLayout00 = linearLayout00;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back; a true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardsBinding bind(@NonNull View rootView) {
        // The root view itself is the draw container.
        FrameLayout fragmentContainerDraw = (FrameLayout) rootView;

        // The FrameLayout cast above has already run, so a root of another type fails with a
        // ClassCastException before the id check.
        int id;
        missingId: {
            id = R.id.linearLayout00;
            LinearLayout linearLayout00 = rootView.findViewById(id);
            if (linearLayout00 == null) {
                break missingId;
            }

            return new FragmentCardsBinding((FrameLayout) rootView, fragmentContainerDraw,
                    linearLayout00);
        }
        // linearLayout00 is the only lookup, so this message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
