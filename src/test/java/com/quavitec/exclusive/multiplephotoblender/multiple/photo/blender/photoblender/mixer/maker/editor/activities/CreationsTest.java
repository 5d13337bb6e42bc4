/*
 * Checks the Creations grid against the Pictures/Photo Blender folder. With no folder it shows the
 * noCreations text and an empty grid; with files it lists only the images, ordered by name. After
 * the files are written a new activity is built, so the folder is listed again.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    @Test
    public void listsSavedImagesNewestNameFirst() throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Blender");

        // No folder yet: the placeholder text and an empty grid.
        Creations empty = Robolectric.buildActivity(Creations.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noCreations).getVisibility());
        assertEquals(0, ((GridView) empty.findViewById(R.id.creations)).getAdapter().getCount());

        assertTrue(folder.mkdirs());
        // The two images are empty files, so only names and extensions count, and notes.txt must
        // be left out of the list.
        for (String name : new String[]{"BgChange-17.jpg", "Blend-5.jpg", "notes.txt"}) {
            new FileOutputStream(new File(folder, name)).close();
        }
        Creations creations = Robolectric.buildActivity(Creations.class).setup().get();
        GridView grid = creations.findViewById(R.id.creations);
        assertEquals(View.GONE, creations.findViewById(R.id.noCreations).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // "Blend-5.jpg" sorts after "BgChange-17.jpg" by name, since 'l' follows 'g'. It comes
        // first here, so the order is by name, descending, and not by the number in the name.
        assertEquals(new File(folder, "Blend-5.jpg").getAbsolutePath(), grid.getAdapter().getItem(0));
        assertEquals(new File(folder, "BgChange-17.jpg").getAbsolutePath(), grid.getAdapter().getItem(1));

        creations.findViewById(R.id.back).performClick();
        assertTrue(creations.isFinishing());
    }
}
