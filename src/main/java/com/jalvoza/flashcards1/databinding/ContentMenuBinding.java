/*
 * Binds the content_menu layout to typed fields. inflate turns the layout into a view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up ten CardViews, ten
 * ImageViews and sixteen LinearLayouts by id in a fixed order, stops at the first one not found,
 * and throws a NullPointerException that names it. Only when every lookup succeeds does it cast
 * the root to NestedScrollView and pass all thirty-seven views to the private constructor, so a
 * built instance never holds a null field. The object keeps no other state, and its fields are
 * final.
 */
package com.jalvoza.flashcards1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalvoza.flashcards1.R;

/**
 * Holds references to the views of one inflated content_menu tree. The constructor is private, so
 * instances come only from inflate or bind.
 */
public final class ContentMenuBinding implements ViewBinding {
    /**
     * The tree's top view, kept private and handed out by getRoot; it is the same object that was
     * passed to bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The ten CardView fields, cardView01 through cardView10, are each set once from a successful
     * lookup of the matching id in bind.
     */
    @NonNull
    public final CardView cardView01;

    @NonNull
    public final CardView cardView02;

    @NonNull
    public final CardView cardView03;

    @NonNull
    public final CardView cardView04;

    @NonNull
    public final CardView cardView05;

    @NonNull
    public final CardView cardView06;

    @NonNull
    public final CardView cardView07;

    @NonNull
    public final CardView cardView08;

    @NonNull
    public final CardView cardView09;

    @NonNull
    public final CardView cardView10;

    /**
     * The ImageView fields follow the text order of their names, so imageView10 sits between
     * imageView1 and imageView2; bind looks them up and the constructor takes them in that same
     * order.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    /**
     * Sixteen LinearLayout fields follow, named with two or three digits. Like the others, each is
     * fetched by its matching id in bind and is never reassigned.
     */
    @NonNull
    public final LinearLayout linearLayout00;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout linearLayout101;

    @NonNull
    public final LinearLayout linearLayout102;

    @NonNull
    public final LinearLayout linearLayout20;

    @NonNull
    public final LinearLayout linearLayout201;

    @NonNull
    public final LinearLayout linearLayout202;

    @NonNull
    public final LinearLayout linearLayout30;

    @NonNull
    public final LinearLayout linearLayout301;

    @NonNull
    public final LinearLayout linearLayout302;

    @NonNull
    public final LinearLayout linearLayout40;

    @NonNull
    public final LinearLayout linearLayout401;

    @NonNull
    public final LinearLayout linearLayout402;

    @NonNull
    public final LinearLayout linearLayout50;

    @NonNull
    public final LinearLayout linearLayout501;

    @NonNull
    public final LinearLayout linearLayout502;

    /**
     * bind is the only caller, and it passes the arguments in the order it looks them up. If an
     * edit changes this order out of step with bind, two views of the same type can be silently
     * swapped, because the compiler cannot tell them apart by type.
     */
    private ContentMenuBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardView01,
            @NonNull CardView cardView02, @NonNull CardView cardView03,
            @NonNull CardView cardView04, @NonNull CardView cardView05,
            @NonNull CardView cardView06, @NonNull CardView cardView07,
            @NonNull CardView cardView08, @NonNull CardView cardView09,
            @NonNull CardView cardView10, @NonNull ImageView imageView1,
            @NonNull ImageView imageView10, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView imageView6,
            @NonNull ImageView imageView7, @NonNull ImageView imageView8,
            @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout00,
            @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout101,
            @NonNull LinearLayout linearLayout102, @NonNull LinearLayout linearLayout20,
            @NonNull LinearLayout linearLayout201, @NonNull LinearLayout linearLayout202,
            @NonNull LinearLayout linearLayout30, @NonNull LinearLayout linearLayout301,
            @NonNull LinearLayout linearLayout302, @NonNull LinearLayout linearLayout40,
            @NonNull LinearLayout linearLayout401, @NonNull LinearLayout linearLayout402,
            @NonNull LinearLayout linearLayout50, @NonNull LinearLayout linearLayout501,
            @NonNull LinearLayout linearLayout502) {
        // Each argument is stored as is, with no checks here, because bind has already rejected
        // any null lookup.
        this.rootView = rootView;
        this.cardView01 = cardView01;
        this.cardView02 = cardView02;
        this.cardView03 = cardView03;
        this.cardView04 = cardView04;
        this.cardView05 = cardView05;
        this.cardView06 = cardView06;
        this.cardView07 = cardView07;
        this.cardView08 = cardView08;
        this.cardView09 = cardView09;
        this.cardView10 = cardView10;
        this.imageView1 = imageView1;
        this.imageView10 = imageView10;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.linearLayout00 = linearLayout00;
        this.linearLayout10 = linearLayout10;
        this.linearLayout101 = linearLayout101;
        this.linearLayout102 = linearLayout102;
        this.linearLayout20 = linearLayout20;
        this.linearLayout201 = linearLayout201;
        this.linearLayout202 = linearLayout202;
        this.linearLayout30 = linearLayout30;
        this.linearLayout301 = linearLayout301;
        this.linearLayout302 = linearLayout302;
        this.linearLayout40 = linearLayout40;
        this.linearLayout401 = linearLayout401;
        this.linearLayout402 = linearLayout402;
        this.linearLayout50 = linearLayout50;
        this.linearLayout501 = linearLayout501;
        this.linearLayout502 = linearLayout502;
    }

    /**
     * Returns the root typed as NestedScrollView rather than View, which the covariant return on
     * ViewBinding's getRoot allows, so callers can use scroll methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. Because no parent creates the
     * root's LayoutParams, the root element's layout_ attributes are ignored.
     */
    @NonNull
    public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException; a null parent is fine only with attachToParent false.
     */
    @NonNull
    public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own top view rather
        // than parent. parent, if given, still supplies the LayoutParams for that top view.
        View root = inflater.inflate(R.layout.content_menu, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's own top view
        // whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the view is already in parent before bind runs, so a
        // missing-id exception leaves it attached.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a NestedScrollView and that contains all thirty-six ids,
     * not only one made by inflate. findViewById searches the root and all of its descendants.
     */
    @NonNull
    public static ContentMenuBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the first missing one.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, so reaching the
        // return inside means every view was found.
        missingId: {
            // Lookups run cards first, then images, then linear layouts. This order decides which
            // id the error names when several are missing.
            id = R.id.cardView01;
            CardView cardView01 = rootView.findViewById(id);
            // findViewById returns null when no view in the tree carries the id. A view with the
            // id but of the wrong class fails instead with a ClassCastException at the assignment.
            if (cardView01 == null) {
                break missingId;
            }

            id = R.id.cardView02;
            CardView cardView02 = rootView.findViewById(id);
            if (cardView02 == null) {
                break missingId;
            }

            id = R.id.cardView03;
            CardView cardView03 = rootView.findViewById(id);
            if (cardView03 == null) {
                break missingId;
            }

            id = R.id.cardView04;
            CardView cardView04 = rootView.findViewById(id);
            if (cardView04 == null) {
                break missingId;
            }

            id = R.id.cardView05;
            CardView cardView05 = rootView.findViewById(id);
            if (cardView05 == null) {
                break missingId;
            }

            id = R.id.cardView06;
            CardView cardView06 = rootView.findViewById(id);
            if (cardView06 == null) {
                break missingId;
            }

            id = R.id.cardView07;
            CardView cardView07 = rootView.findViewById(id);
            if (cardView07 == null) {
                break missingId;
            }

            id = R.id.cardView08;
            CardView cardView08 = rootView.findViewById(id);
            if (cardView08 == null) {
                break missingId;
            }

            id = R.id.cardView09;
            CardView cardView09 = rootView.findViewById(id);
            if (cardView09 == null) {
                break missingId;
            }

            id = R.id.cardView10;
            CardView cardView10 = rootView.findViewById(id);
            if (cardView10 == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            // Images are looked up as 1, 10, 2 through 9. If imageView10 and imageView2 were both
            // absent, the break would happen here and the message would name imageView10.
            id = R.id.imageView10;
            ImageView imageView10 = rootView.findViewById(id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = rootView.findViewById(id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = rootView.findViewById(id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = rootView.findViewById(id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.linearLayout00;
            LinearLayout linearLayout00 = rootView.findViewById(id);
            if (linearLayout00 == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = rootView.findViewById(id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.linearLayout101;
            LinearLayout linearLayout101 = rootView.findViewById(id);
            if (linearLayout101 == null) {
                break missingId;
            }

            id = R.id.linearLayout102;
            LinearLayout linearLayout102 = rootView.findViewById(id);
            if (linearLayout102 == null) {
                break missingId;
            }

            id = R.id.linearLayout20;
            LinearLayout linearLayout20 = rootView.findViewById(id);
            if (linearLayout20 == null) {
                break missingId;
            }

            id = R.id.linearLayout201;
            LinearLayout linearLayout201 = rootView.findViewById(id);
            if (linearLayout201 == null) {
                break missingId;
            }

            id = R.id.linearLayout202;
            LinearLayout linearLayout202 = rootView.findViewById(id);
            if (linearLayout202 == null) {
                break missingId;
            }

            id = R.id.linearLayout30;
            LinearLayout linearLayout30 = rootView.findViewById(id);
            if (linearLayout30 == null) {
                break missingId;
            }

            id = R.id.linearLayout301;
            LinearLayout linearLayout301 = rootView.findViewById(id);
            if (linearLayout301 == null) {
                break missingId;
            }

            id = R.id.linearLayout302;
            LinearLayout linearLayout302 = rootView.findViewById(id);
            if (linearLayout302 == null) {
                break missingId;
            }

            id = R.id.linearLayout40;
            LinearLayout linearLayout40 = rootView.findViewById(id);
            if (linearLayout40 == null) {
                break missingId;
            }

            id = R.id.linearLayout401;
            LinearLayout linearLayout401 = rootView.findViewById(id);
            if (linearLayout401 == null) {
                break missingId;
            }

            id = R.id.linearLayout402;
            LinearLayout linearLayout402 = rootView.findViewById(id);
            if (linearLayout402 == null) {
                break missingId;
            }

            id = R.id.linearLayout50;
            LinearLayout linearLayout50 = rootView.findViewById(id);
            if (linearLayout50 == null) {
                break missingId;
            }

            id = R.id.linearLayout501;
            LinearLayout linearLayout501 = rootView.findViewById(id);
            if (linearLayout501 == null) {
                break missingId;
            }

            // This is the last of the thirty-six checks; passing it lets the block reach the
            // constructor call.
            id = R.id.linearLayout502;
            LinearLayout linearLayout502 = rootView.findViewById(id);
            if (linearLayout502 == null) {
                break missingId;
            }

            // The NestedScrollView cast happens only after all children were found, so a root of
            // another type throws a ClassCastException here rather than the missing-view error.
            return new ContentMenuBinding((NestedScrollView) rootView, cardView01, cardView02,
                    cardView03, cardView04, cardView05, cardView06, cardView07, cardView08,
                    cardView09, cardView10, imageView1, imageView10, imageView2, imageView3,
                    imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,
                    linearLayout00, linearLayout10, linearLayout101, linearLayout102, linearLayout20,
                    linearLayout201, linearLayout202, linearLayout30, linearLayout301, linearLayout302,
                    linearLayout40, linearLayout401, linearLayout402, linearLayout50, linearLayout501,
                    linearLayout502);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // name ending in id/linearLayout40 when that lookup was the first to fail.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
