package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

/**
 * Starts the cropper and reads its result. The cropping itself is done by the android-image-cropper
 * library (package com.canhub.cropper); this class only keeps the calls the screens make.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE =
            com.canhub.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The cropper puts its result into the returned intent as a parcelable extra.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data.getParcelableExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT));
    }

    public static final class ActivityBuilder {
        private final Uri uri;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        /**
         * The result comes back to the activity's onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        public void start(Activity activity) {
            Intent intent = new CropImageContract().createIntent(activity,
                    new CropImageContractOptions(uri, new CropImageOptions()));
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final com.canhub.cropper.CropImage.ActivityResult result;

        ActivityResult(com.canhub.cropper.CropImage.ActivityResult result) {
            this.result = result;
        }

        public Uri getUri() {
            return result.getUriContent();
        }

        public Exception getError() {
            return result.getError();
        }
    }
}
