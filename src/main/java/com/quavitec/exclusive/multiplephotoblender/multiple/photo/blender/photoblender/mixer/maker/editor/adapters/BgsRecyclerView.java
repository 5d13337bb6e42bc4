/*
 * Lists an int array of image resource ids as image cells with a selection marker and reports taps
 * by position. The constructor takes the position that starts out marked. onBindViewHolder loads
 * each id with Glide, requesting a 0.1-scale thumbnail first, and shows the holder's select view
 * only on the row whose position equals selectedBg. A tap stores its position in selectedBg and
 * then calls the listener set through setOnItemClickListener.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

public class BgsRecyclerView extends RecyclerView.Adapter<BgsRecyclerView.MyViewHolder> {

    public interface MyClickListener {
        void onItemClick(int pos);
    }

    MyClickListener mListener;

    private final Context mContext;
    /**
     * Index of the marked cell. The constructor overwrites the default 0, and a value outside 0 to
     * length-1 marks no cell.
     */
    private int selectedBg = 0;
    private final int[] framesList;

    public BgsRecyclerView(Context context, int[] images, int position) {
        mContext = context;
        framesList = images;
        selectedBg = position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.background, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(mContext).
                load(framesList[position])
                .thumbnail(.1f)
                .placeholder(R.drawable.bg1)
                .into(holder.frame_view);


        // Both branches set visibility because holders are recycled; a holder reused from the
        // marked row would otherwise keep its marker. INVISIBLE keeps the marker's layout space,
        // so cells do not change size.
        if (selectedBg == position) {
            holder.select.setVisibility(View.VISIBLE);
        } else {
            holder.select.setVisibility(View.INVISIBLE);
        }

        holder.frame_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound. Other rows show the new
                // marker only when they are next bound.
                selectedBg = position;
                mListener.onItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The array length is the item count, so an empty array shows no cells.
        return framesList.length;
    }

    public void setOnItemClickListener(MyClickListener listener) {
        mListener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView frame_view;
        View select;

        MyViewHolder(View itemView) {
            super(itemView);
            frame_view = itemView.findViewById(R.id.frame_view);
            select = itemView.findViewById(R.id.select);
        }

    }

}
