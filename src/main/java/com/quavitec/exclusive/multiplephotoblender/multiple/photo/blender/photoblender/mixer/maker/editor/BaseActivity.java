/*
 * Base screen for the app. It locks the screen to portrait, lets content draw under the system
 * bars and picks the status bar icon tint and colour from night mode. Each time a layout is set,
 * it pads the root content view by the system bar insets. Subclasses call setContentView after
 * super.onCreate, and both overrides route through applyInsets.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class BaseActivity extends AppCompatActivity {

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception thrown while setting up the window is swallowed, so onCreate still
        // finishes with whatever settings were applied before the failure.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            Window window = getWindow();
            View decorView = window.getDecorView();

            // Allow content to extend under status bar
            WindowCompat.setDecorFitsSystemWindows(window, false);

            WindowInsetsControllerCompat windowInsetsController =
                    new WindowInsetsControllerCompat(window, decorView);

            // Set status bar icon color
            boolean isDarkMode = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

            // Night mode counts only when the masked uiMode equals UI_MODE_NIGHT_YES, so an
            // undefined night setting takes the light branch.
            if (isDarkMode) {
                // Dark mode -> white icons
                windowInsetsController.setAppearanceLightStatusBars(false);
                getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.black));
            } else {
                // Light mode -> dark icons
                windowInsetsController.setAppearanceLightStatusBars(true);
                getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.white));
            }
        } catch (Exception e) {
            // Ignore any exceptions
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super.setContentView so the content frame already holds the new layout; both
        // overloads do this so every way of setting a view gets the padding.
        applyInsets();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyInsets();
    }

    /**
     * Content no longer fits the system windows after onCreate, so without this padding the layout
     * would sit under the status and navigation bars. A later call replaces the earlier listener
     * rather than adding one.
     */
    private void applyInsets() {
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insetsCompat) -> {
                Insets systemBars = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // Returns the insets unconsumed, so child views can still read them.
                return insetsCompat;
            });
        }
    }
}
