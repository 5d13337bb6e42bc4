/*
 * Drives the launcher screen under Robolectric with native graphics. It checks that the package's
 * launch intent resolves to Splash. It clicks each of Splash's three buttons and follows the
 * started intent into the next screen, and checks that the banner container on Backgrounds holds
 * an AdView when a network is active and is hidden when none is. Robolectric only records started
 * activities, so the open helper takes the recorded intent and builds the target screen from it.
 * The DecodingMedia shadow makes MediaStore return the real pixels of a picked file.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.MyApplication;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

/**
 * The start: the launcher activity from the manifest, its three buttons, and the banner containers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestPhotos.DecodingMedia.class)
public class SplashTest {

    /** Starts the screen that splash has just started, as Android would. */
    private static <T extends Activity> T open(Splash splash, Class<T> screen) {
        // Takes the newest intent Splash recorded, so each click is paired with exactly one open
        // call.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from that intent keeps its extras, so the started screen's getIntent
        // sees what Splash put there.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherOpensEachFeature() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The test app must be the manifest's MyApplication, not a plain Application.
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        splash.findViewById(R.id.goBg).performClick();
        assertNotNull(open(splash, Backgrounds.class).findViewById(R.id.backgroundRecycler));
        splash.findViewById(R.id.creations).performClick();
        assertNotNull(open(splash, Creations.class).findViewById(R.id.creations));

        // Photo blend first opens the picker; the blender starts only with the picked image.
        splash.findViewById(R.id.photoBlend).performClick();
        Intent picker = shadowOf(splash).getNextStartedActivity();
        // A picker intent may name no component, so a null component is compared as null rather
        // than dereferenced; either way it must not be the blender itself.
        assertNotEquals(ExposureActivity.class.getName(), picker.getComponent() == null ? null : picker.getComponent().getClassName());
        // A 200 by 160 PNG, white with a blue square, written to the cache dir and returned as a
        // file Uri.
        Uri photo = TestPhotos.photo("picked.png");
        // Robolectric delivers no result on its own; this hands Splash the picked Uri as a
        // RESULT_OK answer, after which Splash is expected to start the blender.
        shadowOf(splash).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        ExposureActivity blender = open(splash, ExposureActivity.class);
        // The blender must receive the Uri as a string extra named photo_path.
        assertEquals(photo.toString(), blender.getIntent().getStringExtra("photo_path"));
        assertEquals(1, ((ViewGroup) blender.findViewById(R.id.rel1)).getChildCount());
    }

    @Test
    public void bannerContainerHidesOffline() {
        FrameLayout online = Robolectric.buildActivity(Backgrounds.class).setup().get().findViewById(R.id.frameLayout);
        assertEquals(View.VISIBLE, online.getVisibility());
        assertTrue(online.getChildAt(0) instanceof AdView);

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a Backgrounds built after this point is expected to hide its
        // container; the screen built above is left as it was.
        shadowOf(manager).setActiveNetworkInfo(null);
        FrameLayout offline = Robolectric.buildActivity(Backgrounds.class).setup().get().findViewById(R.id.frameLayout);
        assertEquals(View.GONE, offline.getVisibility());
    }
}
