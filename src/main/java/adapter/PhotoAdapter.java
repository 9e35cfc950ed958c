/*
 * An ImageAdapter in "gallery" mode created with a null listener, so the creator must assign
 * clickListener before any cell is clicked.
 */
package adapter;

import com.app.wallpaper.greetings.Activity.Activity_Home;

import java.util.ArrayList;

import model.ImageItem;

/** The pictures of the wallpaper (index 0) or live (index 1) row; the caller sets clickListener. */
public class PhotoAdapter extends ImageAdapter {
    public PhotoAdapter(Activity_Home activity, ArrayList<ImageItem> items, int index) {
        super(activity, "gallery", items, null);
    }
}
