/*
 * Supplies a ViewPager with one ImageFragment per animal card, taking both the page count and each
 * page's drawable id from ImageData.IMAGE_ANIMALS.
 */
package com.jalvoza.flashcards1.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvoza.flashcards1.fragment.ImageFragment;

public class Animals_ImagePagerAdapter extends FragmentStatePagerAdapter {

    public Animals_ImagePagerAdapter(@NonNull Fragment fragment) {
        // Using the child fragment manager ties the page fragments to the host fragment's
        // lifecycle, and only the visible page is resumed.
        super(fragment.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return ImageData.IMAGE_ANIMALS.length;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(ImageData.IMAGE_ANIMALS[position]);
    }
}
