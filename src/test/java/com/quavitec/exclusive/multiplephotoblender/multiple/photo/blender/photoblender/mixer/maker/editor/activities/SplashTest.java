package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.MyApplication;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher activity from the manifest, its three buttons, and the banner containers.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensEachFeature() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        splash.findViewById(R.id.goBg).performClick();
        assertEquals(Backgrounds.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.creations).performClick();
        assertEquals(Creations.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Photo blend first opens the picker; the blender starts only with the picked image.
        splash.findViewById(R.id.photoBlend).performClick();
        Intent picker = shadowOf(splash).getNextStartedActivity();
        assertNotEquals(ExposureActivity.class.getName(), picker.getComponent() == null ? null : picker.getComponent().getClassName());
        Uri photo = Uri.parse("content://media/picked/1");
        shadowOf(splash).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Intent blend = shadowOf(splash).getNextStartedActivity();
        assertEquals(ExposureActivity.class.getName(), blend.getComponent().getClassName());
        assertEquals(photo.toString(), blend.getStringExtra("photo_path"));
    }

    @Test
    public void bannerContainerHidesOffline() {
        FrameLayout online = Robolectric.buildActivity(Backgrounds.class).setup().get().findViewById(R.id.frameLayout);
        assertEquals(View.VISIBLE, online.getVisibility());
        assertTrue(online.getChildAt(0) instanceof AdView);

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        FrameLayout offline = Robolectric.buildActivity(Backgrounds.class).setup().get().findViewById(R.id.frameLayout);
        assertEquals(View.GONE, offline.getVisibility());
    }
}
