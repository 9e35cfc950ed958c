/*
 * Handles a tap on the today picture by asking Activity_Home.openSlide for position 0 with type
 * "today", whichever view was tapped.
 */
package listener;

import android.view.View;

import com.app.wallpaper.greetings.Activity.Activity_Home;

/** A click on the today picture: slides through the today list from its start. */
public class TodayClickListener implements View.OnClickListener {
    private final Activity_Home activity;

    public TodayClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Home.openSlide(activity, 0, "today");
    }
}
