/*
 * Shows an int array of image resource ids as cells inflated from R.layout.image_item_thumb and
 * reports taps by position. onBindViewHolder loads the id at the holder's current position through
 * Glide. It first requests a thumbnail at 0.6 of the target size and shows R.drawable.frame1 until
 * the image arrives. A tap passes the bound position to the listener set through
 * setOnItemClickListener, which must be set before any cell is tapped.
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

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.MyViewHolder> {

    Context context;

    private OnItemClickListener onItemClickListener;

    int[] images;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ThumbAdapter(Context context, int[] list) {
        this.context = context;
        this.images = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item_thumb, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The image is looked up by getAdapterPosition, while the click handler below reports the
        // bind-time position. The two agree unless items move before the next rebind.
        Glide.with(context).load(images[holder.getAdapterPosition()])
                .thumbnail(.6f)
                .placeholder(R.drawable.frame1)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // The array length is the item count, so an empty array shows no cells.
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
