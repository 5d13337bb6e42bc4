/*
 * Backs a BaseAdapter list with one text row per font asset path and draws each row's text in that
 * font. When getView receives a recycled row, it reads the row's RecordHolder from the view tag.
 * Otherwise it inflates R.layout.listitem_fontstyle and stores a new holder as the tag. The
 * Context must be an Activity, because its inflater is reached through a cast.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

public class FontAdapter extends BaseAdapter
{
    private final Context context;
    private final String[] fonts;

    public FontAdapter(Context context,
                        String[] fonts)
    {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount()
    {
        return fonts.length;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        RecordHolder holder = null;
        if (view == null)
        {
            // The cast throws ClassCastException if the Context is not an Activity, for example an
            // application context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.listitem_fontstyle, parent,
                    false);
            holder = new RecordHolder();
            holder.img_grid_item = view.findViewById(R.id.img_grid_item);
            // The tag lets later calls that pass this view as convertView skip the findViewById
            // lookup.
            view.setTag(holder);
        } else
        {
            holder = (RecordHolder) view.getTag();
        }
        // A Typeface is built from the asset on every call, recycled rows included. A path with no
        // matching asset makes createFromAsset throw, and nothing here catches it.
        holder.typeFace = Typeface.createFromAsset(context.getAssets(),
                fonts[position]);
        holder.img_grid_item.setTypeface(holder.typeFace);
        return view;
    }
    static class RecordHolder
    {
        TextView img_grid_item;
        Typeface typeFace;

    }

}
