package com.jalvoza.flashcards1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalvoza.flashcards1.MainMenuActivity;
import com.jalvoza.flashcards1.adapter.Shapes_ImagePagerAdapter;
import com.jalvoza.flashcards1.data.ShapesActivity;
import com.jalvoza.flashcards1.databinding.FragmentPagerBinding;

/**
 * Swipeable view of the shapes deck, kept in step with ShapesActivity.currentPosition. It opens at
 * that card and writes each page swiped to back into it.
 */
public class Shapes_ImagePagerFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FragmentPagerBinding binding = FragmentPagerBinding.inflate(inflater, container, false);
        ViewPager viewPager = binding.viewPager;
        // The adapter goes in first, because ViewPager ignores setCurrentItem while it has no
        // pages. A position past the end is clamped to the last card.
        viewPager.setAdapter(new Shapes_ImagePagerAdapter(this));
        // Opens at the card the activity has already played; the listener is added afterwards,
        // because setCurrentItem dispatches onPageSelected and would play that card again.
        viewPager.setCurrentItem(ShapesActivity.currentPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Next and Prev in the activity go on from the card swiped to.
                playCard(requireContext(), position);
            }
        });
        return binding.getRoot();
    }

    /**
     * Makes position the deck's current card and speaks its two words, Thai first while
     * MainMenuActivity.CHECK_LANG is true.
     */
    public static void playCard(@NonNull Context context, int position) {
        // This is written before the arrays are read, so a position outside either array throws
        // only after currentPosition already holds it.
        ShapesActivity.currentPosition = position;
        if (MainMenuActivity.CHECK_LANG) {
            ShapesActivity.playSound2(context,
                    ShapesActivity.PLAY_SHAPES[position], ShapesActivity.PLAY_SHAPES_ENG[position]);
        } else {
            ShapesActivity.playSound2(context,
                    ShapesActivity.PLAY_SHAPES_ENG[position], ShapesActivity.PLAY_SHAPES[position]);
        }
    }
}
