/*
 * Shows every font path in Resources.fontss as a sample "ABC" cell drawn in that font and keeps
 * track of one selected cell. init records the item type and the screen metrics, and for
 * ItemType.TEXT it chooses R.layout.new_font_layout as the cell layout. onBindViewHolder loads the
 * typeface, sizes TEXT cells from the screen width and paints the selected cell differently from
 * the rest. A tap on a TEXT cell updates selected and reports the position to the listener.
 * notifyDataSetChanged then rebinds every cell so the highlight moves.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.Resources;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.MyViewHolder> {

    DisplayMetrics displayMetrics;
    /**
     * Index of the highlighted cell, which starts at the first font. Only taps on TEXT cells
     * change it.
     */
    private int selected = 0;
    /**
     * The same sample string goes in every cell, so the fonts can be compared side by side.
     */
    String sampleText = "ABC";

    LayoutInflater inflater;
    Context context;
    private int layout_1;
    private Resources.ItemType textType;

    /**
     * Called only for TEXT cells, and it must be set before the first such tap.
     */
    OnFontSelectedListener onFontSelectedListener;

    public void setOnFontSelectedListener(OnFontSelectedListener onFontSelectedListener) {
        this.onFontSelectedListener = onFontSelectedListener;
    }

    public interface OnFontSelectedListener {
        void onFontSelected(int pos);
    }

    public FontsAdapter(Context context, Resources.ItemType textType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        init(context, textType);
    }

    private void init(Context context, Resources.ItemType textType) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.textType = textType;

        displayMetrics = context.getResources().getDisplayMetrics();
        if (textType == Resources.ItemType.TEXT) {
            layout_1 = R.layout.new_font_layout;
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(layout_1, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Gives each cell a distinct label, such as "Font3" for the fourth font, for accessibility
        // services.
        holder.textView.setContentDescription("Font" + holder.getAdapterPosition());

        Typeface typeface;

        // Any exception from createFromAsset, such as one caused by a missing asset, is caught.
        // The cell then shows the default typeface instead of failing the bind.
        try{
            typeface = Typeface.createFromAsset(context.getAssets(),
                    Resources.fontss[holder.getAdapterPosition()]);
            holder.textView.setTypeface(typeface);
        }
        catch (Exception e){
            e.printStackTrace();
            holder.textView.setTypeface(Typeface.DEFAULT);
        }
        holder.textView.setText(sampleText);

        if (textType == Resources.ItemType.TEXT) {
            // The sizes come from screen width with integer division. On a 1080-pixel-wide screen
            // a cell is 1080/5 = 216 px wide and 1080/8 = 135 px tall. On a 1000-pixel screen it
            // is 200 by 125.
            holder.textView.getLayoutParams().height = displayMetrics.widthPixels / 8;
            holder.textView.getLayoutParams().width = displayMetrics.widthPixels / 5;
        }

        holder.textView.setOnClickListener(view -> {
            if (textType == Resources.ItemType.TEXT) {
                // The position is read when the tap happens, so it matches the cell's current
                // place in the list.
                selected = holder.getAdapterPosition();
                onFontSelectedListener.onFontSelected(holder.getAdapterPosition());
            }
            // Rebinding every cell is what clears the old highlight and draws the new one in the
            // block below.
            notifyDataSetChanged();
        });

        if (textType == Resources.ItemType.TEXT) {
            // Both branches set the background and text color because holders are recycled. A
            // holder reused from the selected cell would otherwise keep white text on select_font.
            if (selected == holder.getAdapterPosition()) {
                holder.textView.setBackgroundResource(R.drawable.select_font);
                holder.textView.setTextColor(Color.WHITE);
            }
            else {
                holder.textView.setBackgroundResource(R.drawable.unselect_font);
                holder.textView.setTextColor(Color.BLACK);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count and the typeface lookup both read Resources.fontss, so the list follows that
        // shared array, not anything passed to the constructor.
        return Resources.fontss.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.effect_text);
        }
    }
}
