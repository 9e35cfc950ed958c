/*
 * Launches Activity_Home through Robolectric against the content server and waits until the today
 * card's progress view is gone. It then prints the today text and, for each visible row layout,
 * the row's button label and item count. It asserts nothing beyond that wait, so it works as a
 * readable dump of what the home screen shows.
 */
package com.app.wallpaper.greetings.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, MyApplication first and then the launcher screen, against the
 * stand-in content server, and prints what the home screen shows. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExample {
    @Test
    public void showHome() throws Exception {
        Helpers.startServer();
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        Helpers.waitFor(() -> home.todayProgress.getVisibility() == View.GONE);
        System.out.println("Today: " + home.todayText.getText());
        LinearLayout[] rows = {home.homeGalleryLayout, home.hrecGalleryLayout, home.homeHolidayLayout,
                home.homeLifestyleLayout, home.recGmLayout, home.recGaLayout, home.recGeLayout, home.recGnLayout,
                home.homeMesgLayout, home.hrecMesgLayout, home.homeMesgFestLayout, home.homeWallLayout,
                home.homeGifLayout};
        for (LinearLayout row : rows) {
            if (row.getVisibility() == View.VISIBLE) {
                // Relies on each row's layout order: child 0 must be a Button and child 1 the
                // ViewGroup of items, or a ClassCastException follows.
                System.out.println("Row " + ((Button) row.getChildAt(0)).getText() + ": "
                        + ((ViewGroup) row.getChildAt(1)).getChildCount() + " items");
            }
        }
    }
}
