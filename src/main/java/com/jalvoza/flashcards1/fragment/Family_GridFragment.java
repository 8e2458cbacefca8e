/*
 * Shows the deck as a three-column grid: onCreateView inflates the grid layout, gives its
 * RecyclerView a GridLayoutManager and a Family_GridAdapter built with this fragment, and returns
 * the layout's root as the fragment's view.
 */
package com.jalvoza.flashcards1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvoza.flashcards1.adapter.Family_GridAdapter;
import com.jalvoza.flashcards1.databinding.FragmentGridBinding;

public class Family_GridFragment extends Fragment {

    private static final int SPAN_COUNT = 3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself; attaching here as well would give the view a second parent.
        FragmentGridBinding binding = FragmentGridBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), SPAN_COUNT));
        recyclerView.setAdapter(new Family_GridAdapter(this));
        return binding.getRoot();
    }
}
