/*
 * Forwards a click in an image row to Activity_Home.openSlide with this listener's row type and
 * the clicked position. Unlike RowItemClickListener, it sets no shared list itself.
 */
package listener;

import com.app.wallpaper.greetings.Activity.Activity_Home;

import java.util.ArrayList;

import adapter.ImageAdapter;

/** A click on an image row item: opens the slide screen of row type at that position. */
public class GalleryClickListener implements ImageAdapter.OnItemClickListener {
    private final Activity_Home activity;
    private final String type;

    public GalleryClickListener(Activity_Home activity, ArrayList items, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(int position) {
        Activity_Home.openSlide(activity, position, type);
    }
}
