/*
 * Handles AdManager's completion calls for the slide screen. Only the name "back" closes the
 * activity; every other name refreshes the menu. The index is ignored, and a null name throws at
 * equals.
 */
package slider;

import com.app.utils.AdManager;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

/** The slide screen's ad callback: after the back ad it closes, after a reward it shows the menu. */
public class ReadyCallback implements AdManager.Callback {
    private final SlideImageActivity activity;

    public ReadyCallback(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDone(int index, String name) {
        if (name.equals("back")) {
            activity.finish();
        } else {
            activity.updateMenuVisibility();
        }
    }
}
