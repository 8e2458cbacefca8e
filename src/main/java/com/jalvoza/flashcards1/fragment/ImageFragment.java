package com.jalvoza.flashcards1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvoza.flashcards1.databinding.FragmentImageBinding;

/**
 * One pager page: a single card image.
 */
public class ImageFragment extends Fragment {

    private static final String KEY_IMAGE_RES = "com.jalvoza.flashcards1.key.imageRes";

    /**
     * The drawable id is kept in the arguments so the page survives being recreated by the
     * pager's fragment manager.
     */
    public static ImageFragment newInstance(@DrawableRes int drawableRes) {
        // Build pages only here, since a fragment made with the bare constructor has no arguments
        // and fails in onCreateView.
        ImageFragment fragment = new ImageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_IMAGE_RES, drawableRes);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentImageBinding binding = FragmentImageBinding.inflate(inflater, container, false);
        // requireArguments throws when no arguments were set. A bundle without the key reads as 0,
        // which names no drawable.
        binding.image.setImageResource(requireArguments().getInt(KEY_IMAGE_RES));
        return binding.getRoot();
    }
}
