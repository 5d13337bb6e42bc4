/*
 * A SeekBar that turns its progress into an opaque colour along a seven-band ramp and reports it
 * to an optional listener on touch start, user drags and touch stop. The track is a rounded
 * horizontal gradient in the same colour order, rebuilt whenever the view's size changes. The
 * color field holds the last computed colour for getCurrentColor. It is updated only from touch
 * callbacks, so calling setProgress from code leaves it unchanged.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class SeekBarColorPicker extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private OnColorChangedListener listener;
    int progress;
    /**
     * Stays 0 until the first touch callback computes a colour.
     */
    private int color;

    public SeekBarColorPicker(Context context) {
        super(context);
        init();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
        // Progress runs from 0 to 1791, which gives seven bands of 256 values; progress / 256
        // picks the band, e.g. 800 is band 3.
        setMax(256*7 - 1);
        // The bar is its own change listener; a SeekBar keeps only one, so setting another one
        // elsewhere would stop colour updates.
        setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's end x is the width, so the drawable must be rebuilt for each new size.
        createSeekBar(w, h);
    }

    // interface(onStartColorChanged/onProgressColorChanged/onStopColorChanged)
    public void setOnSeekBarColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentColor() {
        return this.color;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser) {
            this.color = this.changeColor(progress);
            // Fires only for user drags, not for progress set from code.
            if(listener != null) listener.onProgressColorChanged(this.color,progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.color = this.changeColor(seekBar.getProgress());
        if(listener != null) listener.onStartColorChanged(this.color, seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.color = this.changeColor(seekBar.getProgress());
        if(listener != null) listener.onStopColorChanged(this.color, seekBar.getProgress());
    }

    private void createSeekBar(int w, int h) {
        // All eight radii are h/2, so both ends of the track form semicircles; the null inner
        // arguments make the shape solid.
        ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{h/2, h/2, h/2, h/2, h/2, h/2, h/2, h/2},null,null));
        // With null positions the eight colours are spread evenly from x = 0 to x = w, one segment
        // for each of changeColor's seven bands.
        LinearGradient gradient = new LinearGradient(0,0,w, 0, new int[]{
                Color.BLACK, Color.BLUE, Color.GREEN, Color.CYAN, Color.RED, Color.MAGENTA, Color.YELLOW, Color.WHITE
        }, null, Shader.TileMode.CLAMP);

        shape.getPaint().setShader(gradient);
        // Replaces the default progress track with the gradient; the thumb is left as it is.
        setProgressDrawable(shape);
    }

    /**
     * Maps a progress value to an opaque colour by band. For example, 300 is in band 1, giving g =
     * 300 % 256 = 44 and b = 255 - 44 = 211.
     */
    private int changeColor(int progress) {
        int r1 = 0, g1 = 0, b1 = 0;
        // Logs on every call, so dragging writes one debug line for each progress step.
        Log.d("progress", "progress: "+progress);
        // Bands meet without jumps: black to blue, then green, cyan, red, magenta, yellow and
        // white. In band 3, for example, 800 gives r = 32 and g = b = 223. A progress of 1792 or
        // more would match no branch and yield black, but setMax keeps progress at or below 1791.
        if(progress < 256) b1 = progress;
        else if(progress < 256*2) {
            g1 = progress%256;
            b1 = 255 - g1;
        } else if(progress < 256*3) {
            g1 = 255;
            b1 = progress%256;
        } else if(progress < 256*4) {
            g1 = 255 - progress%256;
            b1 = 255 - progress%256;
            r1 = progress%256;
        } else if(progress < 256*5) {
            b1 = progress%256;
            r1 = 255;
            g1 = 0;
        } else if(progress < 256*6) {
            b1 = 255 - progress%256;
            r1 = 255;
            g1 = progress%256;
        } else if(progress < 256*7) {
            r1 = 255;
            g1 = 255;
            b1 = progress%256;
        }

        return Color.argb(255,r1,g1,b1);
    }

    /**
     * Each callback gets the computed colour together with the raw progress that produced it.
     */
    public interface OnColorChangedListener {
        void onStartColorChanged(int color, int progress);
        void onProgressColorChanged(int color, int progress);
        void onStopColorChanged(int color, int progress);
    }
}
