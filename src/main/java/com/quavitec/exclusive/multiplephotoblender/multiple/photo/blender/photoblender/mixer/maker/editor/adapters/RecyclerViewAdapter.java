/*
 * Shows an int array of image resource ids as cells inflated from R.layout.image_item and reports
 * taps by position. The constructor keeps the array. onBindViewHolder loads each id through Glide
 * and shows R.drawable.frame1 until the image arrives. It also attaches a click handler that
 * passes the bound position to the listener from setOnItemClickListener. The list length equals
 * the array length, so an empty array shows no cells.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Indexed directly by position, so a position outside the array throws
     * ArrayIndexOutOfBoundsException during binding.
     */
    int[] images;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerViewAdapter(Context context, int[] list) {
        this.context = context;
        this.images = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // thumbnail(.1f) asks Glide to load the same image at a tenth of the target size first, so
        // a rough version appears before the full one.
        Glide.with(context).load(images[position])
                .thumbnail(.1f)
                .placeholder(R.drawable.frame1)
                .into(holder.imageView);
        // Reports the position given at bind time. The listener must be set before any tap.
        holder.imageView.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }

    }


}
