/*
 * Holds the drawable resource ids for each flashcard category as a pair of static arrays. The
 * IMAGE_ array of a category sets both the length and the order of pages in that category's pager
 * adapter, and its SHOW_ array has the same length with view_ drawables at the same positions.
 * Each adapter in this package reads its category's IMAGE_ array only: its length for getCount and
 * the page position as the index in getItem. To add a card, append to both arrays of a category at
 * the same index so that the pairing by position still holds.
 */
package com.jalvoza.flashcards1.adapter;

import com.jalvoza.flashcards1.R;

/**
 * Being abstract, the class cannot be instantiated directly, and package-private access limits its
 * arrays to this adapter package.
 */
abstract class ImageData {

    /**
     * Fourteen fruit cards, so Fruits_ImagePagerAdapter reports 14 pages and maps page 0 to
     * card_fruit_01 through page 13 to card_fruit_14.
     */
    static final int[] IMAGE_FRUIT = {
            R.drawable.card_fruit_01, R.drawable.card_fruit_02, R.drawable.card_fruit_03, R.drawable.card_fruit_04, R.drawable.card_fruit_05,
            R.drawable.card_fruit_06, R.drawable.card_fruit_07, R.drawable.card_fruit_08, R.drawable.card_fruit_09, R.drawable.card_fruit_10,
            R.drawable.card_fruit_11, R.drawable.card_fruit_12, R.drawable.card_fruit_13, R.drawable.card_fruit_14
    };

    /**
     * Fourteen entries, aligned by index with IMAGE_FRUIT, so SHOW_FRUIT[i] is the view drawable
     * that matches the card at page i.
     */
    static final int[] SHOW_FRUIT = {
            R.drawable.view_fruit_01, R.drawable.view_fruit_02, R.drawable.view_fruit_03, R.drawable.view_fruit_04, R.drawable.view_fruit_05,
            R.drawable.view_fruit_06, R.drawable.view_fruit_07, R.drawable.view_fruit_08, R.drawable.view_fruit_09, R.drawable.view_fruit_10,
            R.drawable.view_fruit_11, R.drawable.view_fruit_12, R.drawable.view_fruit_13, R.drawable.view_fruit_14
    };

    /**
     * Twenty-two classroom cards; the page position follows array order and not the number in each
     * resource name, so page 9 shows card_room_25 and page 19 shows card_room_23.
     */
    static final int[] IMAGE_CLASSROOM = {
            R.drawable.card_room_01, R.drawable.card_room_02, R.drawable.card_room_03, R.drawable.card_room_04, R.drawable.card_room_05,
            R.drawable.card_room_06, R.drawable.card_room_07, R.drawable.card_room_08, R.drawable.card_room_09, R.drawable.card_room_25,
            R.drawable.card_room_11, R.drawable.card_room_12, R.drawable.card_room_13, R.drawable.card_room_14, R.drawable.card_room_15,
            R.drawable.card_room_16, R.drawable.card_room_17, R.drawable.card_room_18, R.drawable.card_room_19, R.drawable.card_room_23,
            R.drawable.card_room_21, R.drawable.card_room_22
    };

    /**
     * The same 22 positions as IMAGE_CLASSROOM, with the matching view_room_25 and view_room_23
     * names at indexes 9 and 19, so the pairing by index holds.
     */
    static final int[] SHOW_CLASSROOM = {
            R.drawable.view_room_01, R.drawable.view_room_02, R.drawable.view_room_03, R.drawable.view_room_04, R.drawable.view_room_05,
            R.drawable.view_room_06, R.drawable.view_room_07, R.drawable.view_room_08, R.drawable.view_room_09, R.drawable.view_room_25,
            R.drawable.view_room_11, R.drawable.view_room_12, R.drawable.view_room_13, R.drawable.view_room_14, R.drawable.view_room_15,
            R.drawable.view_room_16, R.drawable.view_room_17, R.drawable.view_room_18, R.drawable.view_room_19, R.drawable.view_room_23,
            R.drawable.view_room_21, R.drawable.view_room_22
    };

    /**
     * Ten color entries taken from animation_color_ drawables instead of card_ ones;
     * Colors_ImagePagerAdapter hands each one to ImageFragment in the same way as the other
     * categories do.
     */
    static final int[] IMAGE_COLORS = {
            R.drawable.animation_color_01, R.drawable.animation_color_02, R.drawable.animation_color_03,
            R.drawable.animation_color_04, R.drawable.animation_color_05, R.drawable.animation_color_06, R.drawable.animation_color_07,
            R.drawable.animation_color_08, R.drawable.animation_color_09, R.drawable.animation_color_10
    };

    /**
     * Ten view_colors_ ids, aligned by index with IMAGE_COLORS.
     */
    static final int[] SHOW_COLORS = {
            R.drawable.view_colors_01, R.drawable.view_colors_02, R.drawable.view_colors_03,
            R.drawable.view_colors_04, R.drawable.view_colors_05, R.drawable.view_colors_06, R.drawable.view_colors_07,
            R.drawable.view_colors_08, R.drawable.view_colors_09, R.drawable.view_colors_10
    };

    /**
     * Twelve family cards, which give Family_ImagePagerAdapter pages 0 to 11.
     */
    static final int[] IMAGE_FAMILY = {
            R.drawable.card_family_01, R.drawable.card_family_02, R.drawable.card_family_03, R.drawable.card_family_04, R.drawable.card_family_05,
            R.drawable.card_family_06, R.drawable.card_family_07, R.drawable.card_family_08, R.drawable.card_family_09, R.drawable.card_family_10,
            R.drawable.card_family_11, R.drawable.card_family_12
    };

    /**
     * Twelve entries that match IMAGE_FAMILY position for position.
     */
    static final int[] SHOW_FAMILY = {
            R.drawable.view_family_01, R.drawable.view_family_02, R.drawable.view_family_03, R.drawable.view_family_04, R.drawable.view_family_05,
            R.drawable.view_family_06, R.drawable.view_family_07, R.drawable.view_family_08, R.drawable.view_family_09, R.drawable.view_family_10,
            R.drawable.view_family_11, R.drawable.view_family_12
    };

    /**
     * Twelve animal cards in three rows of four, which give Animals_ImagePagerAdapter pages 0 to
     * 11.
     */
    static final int[] IMAGE_ANIMALS = {
            R.drawable.card_animal_01, R.drawable.card_animal_02, R.drawable.card_animal_03, R.drawable.card_animal_04,
            R.drawable.card_animal_05, R.drawable.card_animal_06, R.drawable.card_animal_07, R.drawable.card_animal_08,
            R.drawable.card_animal_09, R.drawable.card_animal_10, R.drawable.card_animal_11, R.drawable.card_animal_12
    };

    /**
     * Twelve view_animal_ ids, aligned by index with IMAGE_ANIMALS.
     */
    static final int[] SHOW_ANIMALS = {
            R.drawable.view_animal_01, R.drawable.view_animal_02, R.drawable.view_animal_03, R.drawable.view_animal_04,
            R.drawable.view_animal_05, R.drawable.view_animal_06, R.drawable.view_animal_07, R.drawable.view_animal_08,
            R.drawable.view_animal_09, R.drawable.view_animal_10, R.drawable.view_animal_11, R.drawable.view_animal_12
    };

    /**
     * Twelve insect cards, which give Insects_ImagePagerAdapter pages 0 to 11.
     */
    static final int[] IMAGE_INSECTS = {
            R.drawable.card_insect_01, R.drawable.card_insect_02, R.drawable.card_insect_03, R.drawable.card_insect_04, R.drawable.card_insect_05,
            R.drawable.card_insect_06, R.drawable.card_insect_07, R.drawable.card_insect_08, R.drawable.card_insect_09, R.drawable.card_insect_10,
            R.drawable.card_insect_11, R.drawable.card_insect_12
    };

    /**
     * Twelve entries that match IMAGE_INSECTS position for position.
     */
    static final int[] SHOW_INSECTS = {
            R.drawable.view_insect_01, R.drawable.view_insect_02, R.drawable.view_insect_03, R.drawable.view_insect_04, R.drawable.view_insect_05,
            R.drawable.view_insect_06, R.drawable.view_insect_07, R.drawable.view_insect_08, R.drawable.view_insect_09, R.drawable.view_insect_10,
            R.drawable.view_insect_11, R.drawable.view_insect_12
    };

    /**
     * Twenty job cards, the longest category, so Jobs_ImagePagerAdapter runs from page 0 to page
     * 19.
     */
    static final int[] IMAGE_JOBS = {
            R.drawable.card_job_01, R.drawable.card_job_02, R.drawable.card_job_03, R.drawable.card_job_04, R.drawable.card_job_05,
            R.drawable.card_job_06, R.drawable.card_job_07, R.drawable.card_job_08, R.drawable.card_job_09, R.drawable.card_job_10,
            R.drawable.card_job_11, R.drawable.card_job_12, R.drawable.card_job_13, R.drawable.card_job_14, R.drawable.card_job_15,
            R.drawable.card_job_16, R.drawable.card_job_17, R.drawable.card_job_18, R.drawable.card_job_19, R.drawable.card_job_20
    };

    /**
     * Twenty view_job_ ids, aligned by index with IMAGE_JOBS.
     */
    static final int[] SHOW_JOBS = {
            R.drawable.view_job_01, R.drawable.view_job_02, R.drawable.view_job_03, R.drawable.view_job_04, R.drawable.view_job_05,
            R.drawable.view_job_06, R.drawable.view_job_07, R.drawable.view_job_08, R.drawable.view_job_09, R.drawable.view_job_10,
            R.drawable.view_job_11, R.drawable.view_job_12, R.drawable.view_job_13, R.drawable.view_job_14, R.drawable.view_job_15,
            R.drawable.view_job_16, R.drawable.view_job_17, R.drawable.view_job_18, R.drawable.view_job_19, R.drawable.view_job_20
    };

    /**
     * Fourteen sea cards, which give Seas_ImagePagerAdapter pages 0 to 13.
     */
    static final int[] IMAGE_SEAS = {
            R.drawable.card_sea_01, R.drawable.card_sea_02, R.drawable.card_sea_03, R.drawable.card_sea_04, R.drawable.card_sea_05,
            R.drawable.card_sea_06, R.drawable.card_sea_07, R.drawable.card_sea_08, R.drawable.card_sea_09, R.drawable.card_sea_10,
            R.drawable.card_sea_11, R.drawable.card_sea_12, R.drawable.card_sea_13, R.drawable.card_sea_14
    };

    /**
     * Fourteen entries that match IMAGE_SEAS position for position.
     */
    static final int[] SHOW_SEAS = {
            R.drawable.view_sea_01, R.drawable.view_sea_02, R.drawable.view_sea_03, R.drawable.view_sea_04, R.drawable.view_sea_05,
            R.drawable.view_sea_06, R.drawable.view_sea_07, R.drawable.view_sea_08, R.drawable.view_sea_09, R.drawable.view_sea_10,
            R.drawable.view_sea_11, R.drawable.view_sea_12, R.drawable.view_sea_13, R.drawable.view_sea_14
    };

    /**
     * Ten shape cards, tied with colors as the shortest category, which gives pages 0 to 9.
     */
    static final int[] IMAGE_SHAPES = {
            R.drawable.card_shapes_01, R.drawable.card_shapes_02, R.drawable.card_shapes_03, R.drawable.card_shapes_04, R.drawable.card_shapes_05,
            R.drawable.card_shapes_06, R.drawable.card_shapes_07, R.drawable.card_shapes_08, R.drawable.card_shapes_09, R.drawable.card_shapes_10
    };

    /**
     * Ten view_shapes_ ids, aligned by index with IMAGE_SHAPES.
     */
    static final int[] SHOW_SHAPES = {
            R.drawable.view_shapes_01, R.drawable.view_shapes_02, R.drawable.view_shapes_03, R.drawable.view_shapes_04, R.drawable.view_shapes_05,
            R.drawable.view_shapes_06, R.drawable.view_shapes_07, R.drawable.view_shapes_08, R.drawable.view_shapes_09, R.drawable.view_shapes_10
    };

    /**
     * Sixteen cards, so Trans_ImagePagerAdapter runs from page 0 to page 15, and card_trans_16
     * sits alone at index 15.
     */
    static final int[] IMAGE_TRANS = {
            R.drawable.card_trans_01, R.drawable.card_trans_02, R.drawable.card_trans_03, R.drawable.card_trans_04, R.drawable.card_trans_05,
            R.drawable.card_trans_06, R.drawable.card_trans_07, R.drawable.card_trans_08, R.drawable.card_trans_09, R.drawable.card_trans_10,
            R.drawable.card_trans_11, R.drawable.card_trans_12, R.drawable.card_trans_13, R.drawable.card_trans_14, R.drawable.card_trans_15,
            R.drawable.card_trans_16
    };

    /**
     * Sixteen entries that match IMAGE_TRANS position for position.
     */
    static final int[] SHOW_TRANS = {
            R.drawable.view_trans_01, R.drawable.view_trans_02, R.drawable.view_trans_03, R.drawable.view_trans_04, R.drawable.view_trans_05,
            R.drawable.view_trans_06, R.drawable.view_trans_07, R.drawable.view_trans_08, R.drawable.view_trans_09, R.drawable.view_trans_10,
            R.drawable.view_trans_11, R.drawable.view_trans_12, R.drawable.view_trans_13, R.drawable.view_trans_14, R.drawable.view_trans_15,
            R.drawable.view_trans_16
    };
}
