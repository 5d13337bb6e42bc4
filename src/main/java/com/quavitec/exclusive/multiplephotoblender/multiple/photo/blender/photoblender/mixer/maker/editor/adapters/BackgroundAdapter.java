/*
 * Shows an int array of image resource ids as a scrolling list of image cells and reports which
 * cell was tapped. The constructor keeps the array and a type flag, and onCreateViewHolder uses
 * that flag to choose between two row layouts. onBindViewHolder loads the id at the holder's
 * current position through Glide into the cell's ImageView. A tap passes that position to the
 * listener set through setBackgroundClickListener, which must be set before any cell is tapped.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.MyViewHolder> {

    /**
     * Read only inside click handlers, so it can be assigned after the adapter is attached, as
     * long as that happens before the first tap.
     */
    BackgroundClickListener backgroundClickListener;

    public void setBackgroundClickListener(BackgroundClickListener backgroundClickListener) {
        this.backgroundClickListener = backgroundClickListener;
    }

    public interface BackgroundClickListener {
        void bgClick(int pos);
    }

    /**
     * A value of 1 selects R.layout.background_2, and any other value, such as 0 or 2, selects
     * R.layout.background_1. It is read only when a holder is created, so later changes reach only
     * newly created holders.
     */
    int type;
    private final Context context;
    private final int[] backgrounds;

    public BackgroundAdapter(Context context, int[] backgrounds, int type) {
        this.context = context;
        this.backgrounds = backgrounds;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (type == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_2, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_1, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Glide.with(context).
                load(backgrounds[holder.getAdapterPosition()])
                .thumbnail(.6f)
                .placeholder(R.drawable.bg1)
                .into(holder.background);

        // getAdapterPosition is read when the tap happens, not at bind time, so the reported index
        // follows the item if rows shift after binding.
        holder.background.setOnClickListener(view -> backgroundClickListener.bgClick(holder.getAdapterPosition()));
    }


    @Override
    public int getItemCount() {
        return backgrounds.length;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;

        public MyViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);

        }
    }
}
