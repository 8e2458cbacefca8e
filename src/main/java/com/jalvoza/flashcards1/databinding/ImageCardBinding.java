/*
 * Binds the image_card layout, a CardView that contains an ImageView with id card_image. bind
 * first finds that child and throws a NullPointerException naming the id if it is missing. Only
 * then does it cast the root to CardView, which it stores both as the private root and as the
 * public cardView field.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The image found inside the card by the card_image id.
     */
    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final CardView cardView;

    private ImageCardBinding(@NonNull CardView rootView, @NonNull ImageView cardImage,
            @NonNull CardView cardView) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the CardView itself is returned; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_image;
            ImageView cardImage = rootView.findViewById(id);
            if (cardImage == null) {
                break missingId;
            }

            // The root is cast only after card_image is found, so a missing child is reported
            // before a wrong root type; cardView and rootView then name the same object.
            CardView cardView = (CardView) rootView;

            return new ImageCardBinding((CardView) rootView, cardImage, cardView);
        }
        // card_image is the only lookup, so a failure message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
