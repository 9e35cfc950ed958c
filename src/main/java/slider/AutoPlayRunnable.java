/*
 * Runs one autoplay step for SlideImageActivity. Each run advances the pager one page and, while
 * the current page is before lastIndex, reposts itself on the activity's handler after 5000 ms. On
 * reaching lastIndex it clears autoPlaying, resets the play icon and refreshes the menu, which
 * ends the chain.
 */
package slider;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

/** Autoplay: moves one page on every 5 seconds and stops on the last page. */
public class AutoPlayRunnable implements Runnable {
    private final SlideImageActivity activity;

    public AutoPlayRunnable(SlideImageActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Advancing before the check means the last page is shown before play stops. For example,
        // with lastIndex 3 and current 2: move to 3, then 3 < 3 fails and play stops.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
        if (activity.viewPager.getCurrentItem() < activity.lastIndex) {
            activity.handler.postDelayed(this, 5000);
            return;
        }
        activity.autoPlaying = false;
        activity.menu.findItem(R.id.menu_play).setIcon(R.drawable.ic_play);
        activity.updateMenuVisibility();
    }
}
