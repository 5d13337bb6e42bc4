/*
 * Adapts a list of saved image file paths to a grid. Each cell is a list_gallary layout whose
 * imageView Glide fills from the file at that position. The list is held by reference, so changes
 * the caller makes show after notifyDataSetChanged.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

import java.io.File;
import java.util.List;

/**
 * Grid of the saved images, one thumbnail per file path.
 */
public class CreationsAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> images;

    public CreationsAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since paths carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a fresh cell is inflated; a recycled one is just loaded with the new file, and
        // Glide replaces any earlier request for the same ImageView.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_gallary, parent, false);
        }
        ImageView imageView = view.findViewById(R.id.imageView);
        Glide.with(context).load(new File(images.get(position))).into(imageView);
        return view;
    }
}
