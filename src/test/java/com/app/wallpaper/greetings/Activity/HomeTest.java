/*
 * Robolectric tests that launch Activity_Home against the content server. Each test clicks rows,
 * buttons or menu items and checks the intent started and the lists left in AppData for the next
 * screen. AppData is static, so a test sets fields such as hourOfDay or baseUrl before launch to
 * steer what the screen loads. next consumes the started intent, so every click must be paired
 * with exactly one next call.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void startServer() throws Exception {
        Helpers.startServer();
    }

    /**
     * setup drives create, start, resume and visible in one call. Each call gives a fresh
     * activity, while AppData and SharedPreferences carry over between calls within a test.
     */
    private static Activity_Home launch() {
        return Robolectric.buildActivity(Activity_Home.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call after one click
     * fails; if nothing was started, intent is null and getComponent throws.
     */
    private static Intent next(android.app.Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void appStartsIntoHomeWithItsContent() throws Exception {
        Activity_Home home = launch();
        // Content is already in AppData when setup returns; only the picture download needs to be
        // waited for.
        assertTrue(AppData.ready);
        ImageView first = (ImageView) home.homeHolidayList.getChildAt(0);
        Helpers.waitFor(() -> first.getDrawable() != null);
    }

    @Test
    public void rowsShowTheirItemsUnlessForcedOffOrEmpty() {
        // Emptied before launch, so the lifestyle row has nothing to show and must hide; the
        // gallery row is expected hidden even with its content left in place.
        AppData.lifestyleItems = new ArrayList<>();
        Activity_Home home = launch();
        assertEquals(View.GONE, home.homeGalleryLayout.getVisibility());
        assertEquals(View.GONE, home.homeLifestyleLayout.getVisibility());
        assertEquals(View.VISIBLE, home.homeHolidayLayout.getVisibility());
        assertEquals(2, home.homeHolidayList.getChildCount());
        assertEquals(2, home.homeWallList.getChildCount());
        assertEquals("Träum was Schönes.", text(home.homeMesgList.getChildAt(1)));
    }

    @Test
    public void todayCardGreetsByTheHourShowsItsPictureAndOpensItsSlides() throws Exception {
        // Hour 18 selects the today_ge greeting. The today item's text sits in the middle block,
        // so ll_auto shows and ll_autoTop stays gone.
        AppData.hourOfDay = 18;
        Activity_Home home = launch();
        assertEquals(home.getString(R.string.today_ge), home.todayText.getText().toString());
        Helpers.waitFor(() -> home.todayProgress.getVisibility() == View.GONE);
        assertNotNull(((ImageView) home.findViewById(R.id.iv_today)).getDrawable());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_auto).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_autoTop).getVisibility());
        assertEquals("Guten Morgen", text(home.findViewById(R.id.img_headline)));

        home.findViewById(R.id.iv_today).performClick();
        // The today card opens its slides at 0 and hands over the very todayItems list, not a
        // copy.
        assertEquals(0, next(home, SlideImageActivity.class).getIntExtra("POSITION_ID", -1));
        assertSame(AppData.todayItems, AppData.currentList);
    }

    @Test
    public void todayCardStopsItsProgressWhenThePictureFails() throws Exception {
        // Appending to the base URL makes the picture request miss; the progress view must still
        // hide, and the text block stays hidden.
        AppData.baseUrl += "missing/";
        Activity_Home home = launch();
        Helpers.waitFor(() -> home.todayProgress.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_auto).getVisibility());
    }

    @Test
    public void rowClicksOpenTheSlideScreenOnTheClickedList() {
        Activity_Home home = launch();
        // Each row passes its own list as currentList and, for picture rows, its slide list as
        // slideList; the wallpaper row uses photoItems for both.
        home.homeHolidayList.getChildAt(1).performClick();
        assertEquals(1, next(home, SlideImageActivity.class).getIntExtra("POSITION_ID", -1));
        assertSame(AppData.holidayItems, AppData.currentList);
        assertSame(AppData.holidaySlides, AppData.slideList);

        // Message rows open SlideMesgActivity instead, with the clicked index as POSITION_ID.
        home.homeMesgList.getChildAt(2).performClick();
        assertEquals(2, next(home, SlideMesgActivity.class).getIntExtra("POSITION_ID", -1));
        assertSame(AppData.mesgItems, AppData.currentList);

        home.homeWallList.getChildAt(1).performClick();
        assertEquals(1, next(home, SlideImageActivity.class).getIntExtra("POSITION_ID", -1));
        assertSame(AppData.photoItems, AppData.currentList);
        assertSame(AppData.photoItems, AppData.slideList);
    }

    @Test
    public void messageScreenPagesThroughTheClickedMessages() {
        Activity_Home home = launch();
        home.homeMesgList.getChildAt(1).performClick();
        // The intent taken from home carries the clicked position 1, so the screen opens on "Gute
        // Nacht"; paging to 2 must change both the headline and the message.
        SlideMesgActivity screen = Robolectric.buildActivity(SlideMesgActivity.class,
                next(home, SlideMesgActivity.class)).setup().get();
        assertEquals("Gute Nacht", text(screen.findViewById(R.id.img_headline)));
        screen.viewPager.setCurrentItem(2);
        assertEquals("Frohe Ostern", text(screen.findViewById(R.id.img_headline)));
        assertEquals("Schöne Feiertage!", text(screen.findViewById(R.id.img_mesg)));
    }

    @Test
    public void buttonsOpenTheirListsInTheCategoryScreen() {
        Activity_Home home = launch();
        // Each case lists the button id, the expected AppData.pageType, catItems and slideList.
        // Message lists serve as their own slide list, and so do wallpaper and gif; the other
        // picture buttons pair an item list with a separate slides list.
        Object[][] cases = {
                {R.id.button_gallery, "P", AppData.galleryItems, AppData.slideItems},
                {R.id.button_message, "M", AppData.mesgItems, AppData.mesgItems},
                {R.id.button_wallpaper, "P", AppData.photoItems, AppData.photoItems},
                {R.id.button_gif, "P", AppData.liveItems, AppData.liveItems},
                {R.id.button_more_hrec_gallery, "P", AppData.hrecGalleryItems, AppData.hrecGallerySlides},
                {R.id.button_more_holiday, "P", AppData.holidayItems, AppData.holidaySlides},
                {R.id.button_more_lifestyle, "P", AppData.lifestyleItems, AppData.lifestyleSlides},
                {R.id.button_more_hrec_mesg, "M", AppData.hrecMesgItems, AppData.hrecMesgItems},
                {R.id.button_more_mesgfest, "M", AppData.mesgFestItems, AppData.mesgFestItems},
                {R.id.button_more_gm, "P", AppData.recGmItems, AppData.recGmSlides},
                {R.id.button_more_ga, "P", AppData.recGaItems, AppData.recGaSlides},
                {R.id.button_more_ge, "P", AppData.recGeItems, AppData.recGeSlides},
                {R.id.button_more_gn, "P", AppData.recGnItems, AppData.recGnSlides},
        };
        for (Object[] c : cases) {
            home.findViewById((Integer) c[0]).performClick();
            next(home, Activity_CategoryItem.class);
            assertEquals(c[1], AppData.pageType);
            assertSame(c[2], AppData.catItems);
            assertSame(c[3], AppData.slideList);
        }
    }

    @Test
    public void categoryItemOpensItsSlideScreenOnThatList() {
        Activity_Home home = launch();
        home.findViewById(R.id.button_more_holiday).performClick();
        Activity_CategoryItem category = Robolectric.buildActivity(Activity_CategoryItem.class,
                next(home, Activity_CategoryItem.class)).setup().get();
        // The category screen is built from the intent home started. Its list shows the two
        // holiday entries, and a click passes holidayItems on.
        assertEquals("imgHoliday", category.getActionBar().getTitle().toString());
        ViewGroup list = category.findViewById(R.id.rv_category);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals(1, next(category, SlideImageActivity.class).getIntExtra("POSITION_ID", -1));
        assertSame(AppData.holidayItems, AppData.currentList);

        // The home activity stays usable after starting a category screen, so a second category
        // can be opened from it.
        home.findViewById(R.id.button_more_mesgfest).performClick();
        category = Robolectric.buildActivity(Activity_CategoryItem.class,
                next(home, Activity_CategoryItem.class)).setup().get();
        list = category.findViewById(R.id.rv_category);
        // Message categories list their text rather than pictures, and open SlideMesgActivity.
        assertEquals("Besinnliche Tage!", text(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        next(category, SlideMesgActivity.class);
        assertSame(AppData.mesgFestItems, AppData.currentList);
    }

    @Test
    public void shareSendsTheAppNameAndLink() {
        Activity_Home home = launch();
        // The text is share_app, a newline, app_name in double quotes, a newline, then
        // AppData.appLink; for example "Share", "App" and "L" give Share\n"App"\nL.
        String expected = home.getString(R.string.share_app) + "\n\"" + home.getString(R.string.app_name)
                + "\"\n" + AppData.appLink;
        home.findViewById(R.id.button_share).performClick();
        // The started activity wraps the ACTION_SEND intent in EXTRA_INTENT; the button and the
        // menu item must build the same text.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(home).getOptionsMenu().performIdentifierAction(R.id.menu_shareapp, 0);
        send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndExitCloseTheApp() {
        Activity_Home home = launch();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        home = launch();
        shadowOf(home).getOptionsMenu().performIdentifierAction(R.id.menu_exit, 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void adSlotsShowAdsOfTheirSize() {
        Activity_Home home = launch();
        float density = home.getResources().getDisplayMetrics().density;
        // Each slot is ad view id, placeholder id and height in dp. The placeholder's first child
        // must have that height in pixels, truncated; for example, 250 dp at density 1.5 gives 375
        // px.
        int[][] slots = {{R.id.adView, R.id.fl_adplaceholder, 50}, {R.id.adViewMiddle, R.id.fl_middle, 250},
                {R.id.adViewBottom, R.id.fl_bottom, 250}};
        for (int[] slot : slots) {
            assertEquals(View.VISIBLE, home.findViewById(slot[0]).getVisibility());
            ViewGroup placeholder = home.findViewById(slot[1]);
            assertEquals((int) (slot[2] * density), placeholder.getChildAt(0).getLayoutParams().height);
        }
    }

    @Test
    public void ratingPromptComesOnTheThirdLaunchAndKeepsEachAnswer() {
        // The launch count lives in SharedPreferences and builds up across launches within this
        // test; the first two launches must not prompt.
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Activity_Home home = launch();
        // The prompt keeps its answers in the preferences file named by the package name plus
        // ".appirater".
        SharedPreferences prefs = home.getSharedPreferences(home.getPackageName() + ".appirater", 0);
        // Neutral stores a positive date_reminder_pressed time, and the very next launch stays
        // quiet.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(prefs.getLong("date_reminder_pressed", 0) > 0);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Setting the stored reminder time to 1 makes the next launch prompt again.
        prefs.edit().putLong("date_reminder_pressed", 1).commit();
        home = launch();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("rateclicked", false));
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // Clearing rateclicked lets the prompt return. Negative then sets dontshow, which keeps it
        // away on later launches.
        prefs.edit().putBoolean("rateclicked", false).commit();
        launch();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("dontshow", false));
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void answer(int button) {
        // The latest dialog may be one that is not showing, so it is asserted showing before its
        // button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs the work the click posted to the main looper before the caller checks preferences
        // or intents.
        shadowOf(Looper.getMainLooper()).idle();
        // Reset so that the later assertNull checks see only dialogs from later launches.
        ShadowAlertDialog.reset();
    }
}
