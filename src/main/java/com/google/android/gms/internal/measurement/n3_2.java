/*
 * One callback class whose behaviour is chosen by kind. With kind 2, as a row click listener, it
 * opens the slide screen of row arg at the clicked position. With kind 3, accept takes a loaded
 * Bitmap and applies action arg on a SlideImageActivity. For "setwall" the bitmap becomes the
 * system wallpaper. Every other action first saves the bitmap to the gallery, then reports, shares
 * or views the saved image. Other kinds do nothing.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.app.utils.AdManager;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

import java.io.IOException;

import adapter.ImageAdapter;

/**
 * The app's small callbacks, the kind chosen by the int: 2 is a click on a message row item,
 * which opens the slide screen of row arg; 3 takes a loaded picture and does action arg with it:
 * "save", "share", "zoom" or "setwall".
 */
public final class n3_2 implements ImageAdapter.OnItemClickListener {
    private final int kind;
    private final Activity activity;
    private final String arg;

    public n3_2(int kind, Activity activity, String arg) {
        this.kind = kind;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public void onItemClick(int position) {
        accept(position);
    }

    /**
     * value and activity are cast according to kind. Kind 2 needs an Integer and an Activity_Home,
     * kind 3 a Bitmap and a SlideImageActivity; a mismatch throws ClassCastException.
     */
    public void accept(Object value) {
        switch (kind) {
            case 2:
                Activity_Home.openSlide((Activity_Home) activity, (Integer) value, arg);
                break;
            case 3:
                onPicture((SlideImageActivity) activity, (Bitmap) value);
                break;
        }
    }

    private void onPicture(SlideImageActivity act, Bitmap bitmap) {
        // Setting the wallpaper needs no saved copy, so this returns before the save below.
        if (arg.equals("setwall")) {
            try {
                WallpaperManager.getInstance(act).setBitmap(bitmap);
                AdManager.showSnackbar(act.rootLayout, "Wallpaper set");
            } catch (IOException e) {
                AdManager.showSnackbar(act.rootLayout, "Wallpaper not set");
            }
            return;
        }
        // share and zoom use act.savedImageUri, so they run only after the save reports success. A
        // failed save shows one message and stops.
        if (!SlideImageActivity.saveBitmapToGallery(act, bitmap)) {
            AdManager.showSnackbar(act.rootLayout, "Image not saved");
            return;
        }
        // An arg other than the three below is still saved but shows nothing.
        if (arg.equals("save")) {
            AdManager.showSnackbar(act.rootLayout, "Image saved to gallery");
        } else if (arg.equals("share")) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_STREAM, act.savedImageUri);
            // The read-permission flag lets the app the user picks open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Activity_Home.startActivityLogged(act, Intent.createChooser(share, "Share image"));
        } else if (arg.equals("zoom")) {
            Intent view = new Intent(Intent.ACTION_VIEW);
            view.setDataAndType(act.savedImageUri, "image/jpeg");
            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Activity_Home.startActivityLogged(act, view);
        }
    }
}
