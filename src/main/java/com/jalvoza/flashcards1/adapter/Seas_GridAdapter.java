/*
 * Shows the seas deck's images as tappable cards in a RecyclerView and turns a tap into a spoken
 * card plus a pager view. Binding and item count read the same ImageData array, and onCardClicked
 * passes the tapped position to the pager fragment's playCard before it replaces the host
 * fragment.
 */
package com.jalvoza.flashcards1.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvoza.flashcards1.R;
import com.jalvoza.flashcards1.databinding.ImageCardBinding;
import com.jalvoza.flashcards1.fragment.Seas_ImagePagerFragment;

public class Seas_GridAdapter extends RecyclerView.Adapter<Seas_GridAdapter.ImageViewHolder> {

    private final Fragment fragment;

    /**
     * The host grid fragment; a tapped card replaces it in the activity's fragment container.
     */
    public Seas_GridAdapter(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageCardBinding binding = ImageCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        ImageViewHolder holder = new ImageViewHolder(binding);
        // The position is taken when the tap happens, so a recycled holder reports the card it
        // shows now, not the one it was made for.
        binding.getRoot().setOnClickListener(view -> onCardClicked(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // position stays below the length that getItemCount returns, so this index is in range.
        holder.binding.cardImage.setImageResource(ImageData.SHOW_SEAS[position]);
    }

    @Override
    public int getItemCount() {
        return ImageData.SHOW_SEAS.length;
    }

    private void onCardClicked(int position) {
        // playCard stores the current position before the pager is created, and addToBackStack
        // lets Back restore this grid.
        Seas_ImagePagerFragment.playCard(fragment.requireContext(), position);
        // The new pager opens at currentPosition, the tapped card.
        fragment.getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new Seas_ImagePagerFragment(), Seas_ImagePagerFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        final ImageCardBinding binding;

        ImageViewHolder(@NonNull ImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
