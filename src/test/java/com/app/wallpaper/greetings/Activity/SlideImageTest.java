/*
 * Robolectric tests for SlideImageActivity. build puts the item and slide lists in AppData and the
 * position in a POSITION_ID extra, as the home screen does. Each test then drives the menu, the
 * pager, the sensors or the lifecycle. Saves, shares, wallpapers and picture loads finish off the
 * main thread, so those steps wait through Helpers.waitFor; other menu clicks are checked at once.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AdManager;
import com.app.utils.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import data.AppSession;
import model.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class SlideImageTest {
    @Before
    public void startServer() throws Exception {
        Helpers.startServer();
    }

    /** Opens the slide screen as the home screen does: the list in AppData, the position in the intent. */
    private static ActivityController<SlideImageActivity> build(ArrayList<ImageItem> list,
                                                                ArrayList<ImageItem> slides, int position) {
        // Set before building, because onCreate reads them (a null list closes the screen). build
        // only constructs the controller, so callers choose which lifecycle steps run.
        AppData.currentList = list;
        AppData.slideList = slides;
        return Robolectric.buildActivity(SlideImageActivity.class, new Intent().putExtra("POSITION_ID", position));
    }

    private static SlideImageActivity open(ArrayList<ImageItem> list, ArrayList<ImageItem> slides, int position) {
        return build(list, slides, position).setup().get();
    }

    /**
     * Icons are compared by centre pixel rather than by identity; a drawable that is not a
     * BitmapDrawable throws ClassCastException here.
     */
    private static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertIcon(SlideImageActivity screen, int item, int icon) {
        assertEquals(centre(screen.getDrawable(icon)), centre(screen.menu.findItem(item).getIcon()));
    }

    /**
     * Asserts that the menu reports the id as handled.
     */
    private static void click(SlideImageActivity screen, int item) {
        assertTrue(screen.menu.performIdentifierAction(item, 0));
    }

    private static boolean shown(SlideImageActivity screen, int item) {
        return screen.menu.findItem(item).isVisible();
    }

    @Test
    public void pagesShowTheListsPicturesAndText() throws Exception {
        SlideImageActivity screen = open(AppData.recGmItems, AppData.recGmSlides, 1);
        // Pages are found through the position tag set by ImagePagerAdapter, and page 1's picture
        // must arrive before paging on.
        ImageView image = screen.viewPager.findViewWithTag(1).findViewById(R.id.image);
        Helpers.waitFor(() -> image.getDrawable() != null);
        screen.viewPager.setCurrentItem(0);
        // Paging fires PageChangeListener, which copies position and imageUrl into the screen;
        // page 0 has style top, so only the top text block shows.
        assertEquals(0, screen.position);
        assertEquals("yellow.png", screen.imageUrl);
        View page = screen.viewPager.findViewWithTag(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_autoTop).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_auto).getVisibility());
        assertEquals("Guten Morgen", ((TextView) page.findViewById(R.id.img_headlineTop)).getText().toString());
    }

    @Test
    public void withoutAListTheScreenClosesAndLogsTheError() {
        // Only create runs: with a null list the screen finishes itself and logs this message as
        // the tag's first entry.
        SlideImageActivity screen = build(null, null, 0).create().get();
        assertTrue(screen.isFinishing());
        assertEquals("onCreate: OBJITEM_ALL_IMAGEURL_NULL", ShadowLog.getLogsForTag("SlideImageActivity").get(0).msg);
    }

    @Test
    public void favouriteTogglesAndItsIconFollows() {
        SlideImageActivity screen = open(AppData.holidayItems, AppData.holidaySlides, 0);
        assertIcon(screen, R.id.menu_fav, R.drawable.ic_fav_outline);
        click(screen, R.id.menu_fav);
        // The stored row keeps the item's catName, "greet".
        assertEquals("greet", screen.favoriteDb.findByUrl("orange.png").get(0).catName);
        assertIcon(screen, R.id.menu_fav, R.drawable.ic_fav_hover);
        // Paging re-reads the database for each page, so the icon follows each page's own state;
        // item 1 is not a favourite.
        screen.viewPager.setCurrentItem(1);
        assertIcon(screen, R.id.menu_fav, R.drawable.ic_fav_outline);
        screen.viewPager.setCurrentItem(0);
        assertIcon(screen, R.id.menu_fav, R.drawable.ic_fav_hover);

        // Favourites outlast the screen: a new instance on the same item starts filled, and a
        // click removes the row again.
        screen = open(AppData.holidayItems, AppData.holidaySlides, 0);
        assertIcon(screen, R.id.menu_fav, R.drawable.ic_fav_hover);
        click(screen, R.id.menu_fav);
        assertTrue(screen.favoriteDb.findByUrl("orange.png").isEmpty());
        assertIcon(screen, R.id.menu_fav, R.drawable.ic_fav_outline);
    }

    @Test
    public void pictureIsSavedSharedAndZoomed() throws Exception {
        SlideImageActivity screen = open(AppData.holidayItems, AppData.holidaySlides, 0);
        click(screen, R.id.menu_save);
        // Save reports by toast. Share and zoom then hand out savedImageUri, the share as
        // image/jpeg inside a chooser and the zoom as ACTION_VIEW.
        Helpers.waitFor(() -> "Image saved to gallery".equals(ShadowToast.getTextOfLatestToast()));

        click(screen, R.id.menu_share);
        Helpers.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(screen.savedImageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        click(screen, R.id.menu_zoom);
        Helpers.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(screen.savedImageUri, view.getData());

        // A broken server URL makes the next save fail with "Image not loaded".
        AppData.serverUrl += "missing/";
        click(screen, R.id.menu_save);
        Helpers.waitFor(() -> "Image not loaded".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wallpaperIsThePictureWithItsTextForAnAutoImage() throws Exception {
        SlideImageActivity screen = open(AppData.holidayItems, AppData.holidaySlides, 0);
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
        click(screen, R.id.menu_setaswallaper);
        Helpers.waitFor(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap orange = BitmapFactory.decodeFile("stubs/content/images/greet/orange.png");
        // For item 0 the system wallpaper must equal the served picture pixel for pixel.
        assertTrue(orange.sameAs(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));

        screen.viewPager.setCurrentItem(1);
        click(screen, R.id.menu_setaswallaper);
        // Waiting for the wallpaper to change confirms the second set has finished. Item 1 is an
        // auto image, so its wallpaper must also differ from the plain yellow.png.
        Helpers.waitFor(() -> !orange.sameAs(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        Bitmap yellow = BitmapFactory.decodeFile("stubs/content/auto/greet/yellow.png");
        assertFalse(yellow.sameAs(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM)));
    }

    @Test
    public void autoplayMovesEveryFiveSecondsAndStopsOnTheLastPage() {
        SlideImageActivity screen = open(AppData.galleryItems, AppData.slideItems, 0);
        // Autoplay hides save while it runs and advances one page per 5 s of looper time. Reaching
        // index 2, the last page, ends it and restores the play icon and save.
        click(screen, R.id.menu_play);
        assertIcon(screen, R.id.menu_play, R.drawable.ic_stop);
        assertFalse(shown(screen, R.id.menu_save));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertTrue(screen.autoPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertFalse(screen.autoPlaying);
        assertIcon(screen, R.id.menu_play, R.drawable.ic_play);
        assertTrue(shown(screen, R.id.menu_save));

        // Starting on the last page only shows the toast.
        click(screen, R.id.menu_play);
        assertFalse(screen.autoPlaying);
        assertEquals("Currently Last Image!! Not Start Auto Play", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensAndCloses() {
        SlideImageActivity screen = open(AppData.galleryItems, AppData.slideItems, 0);
        ViewGroup help = screen.findViewById(R.id.fl_help);
        click(screen, R.id.menu_help);
        // Each help click adds or removes the single overlay child of fl_help.
        assertEquals(1, help.getChildCount());
        click(screen, R.id.menu_help);
        assertEquals(0, help.getChildCount());
    }

    @Test
    public void vipPictureUnlocksThroughTheRewardAd() {
        SlideImageActivity screen = open(AppData.lifestyleItems, AppData.lifestyleSlides, 0);
        // Item 1 of the lifestyle list is vip: the vip item shows while save and overflow hide,
        // until the reward unlocks catName "greet" with URL "blue.png".
        screen.viewPager.setCurrentItem(1);
        assertTrue(shown(screen, R.id.menu_vip));
        assertFalse(shown(screen, R.id.menu_save));
        assertFalse(shown(screen, R.id.menu_overflow));
        click(screen, R.id.menu_vip);
        // Checked without waiting, so the unlock and the menu refresh are already done when the
        // click returns.
        assertTrue(AdManager.isUnlocked("greet", "blue.png"));
        assertFalse(shown(screen, R.id.menu_vip));
        assertTrue(shown(screen, R.id.menu_save));
    }

    @Test
    public void everySecondShakeMovesOnAPage() throws InterruptedException {
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Added before the screen opens, so the sensor already exists when the screen starts.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        SlideImageActivity screen = open(AppData.galleryItems, AppData.slideItems, 0);
        // The expected page after each shake: with shakes 250 ms apart, the first and third move
        // on and the second does not.
        int[] pages = {1, 1, 2};
        for (int page : pages) {
            Thread.sleep(250);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{20, 5, 9.8f}).build());
            assertEquals(page, screen.viewPager.getCurrentItem());
        }
    }

    @Test
    public void backShowsTheAdThenCloses() {
        SlideImageActivity screen = open(AppData.galleryItems, AppData.slideItems, 0);
        // Back shows the "back" ad, whose callback finishes the screen before this check runs.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sessionRunsWhileTheScreenIsInFront() {
        ActivityController<SlideImageActivity> controller = build(AppData.galleryItems, AppData.slideItems, 0).setup();
        // stopped is set on pause and cleared on resume, so it tracks whether a slide screen is in
        // front.
        assertFalse(AppSession.INSTANCE.stopped);
        controller.pause();
        assertTrue(AppSession.INSTANCE.stopped);
        controller.resume();
        assertFalse(AppSession.INSTANCE.stopped);
        // A second instance opens on top and backs out: this one resumes before that one is destroyed.
        controller.pause();
        ActivityController<SlideImageActivity> second = build(AppData.galleryItems, AppData.slideItems, 1).setup();
        second.pause();
        controller.resume();
        // The second instance's stop and destroy come after the first has resumed, and must leave
        // stopped false.
        second.stop().destroy();
        assertFalse(AppSession.INSTANCE.stopped);
    }

    @Test
    public void relaunchPutsTheSlideListBack() {
        SlideImageActivity screen = open(AppData.recGmItems, AppData.recGmSlides, 0);
        // relaunchAtPosition puts recGmSlides back as currentList and starts a new screen at 2,
        // which shows green.png.
        SlideImageActivity.relaunchAtPosition(screen, 2);
        assertSame(AppData.recGmSlides, AppData.currentList);
        SlideImageActivity again = Robolectric.buildActivity(SlideImageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(2, again.viewPager.getCurrentItem());
        assertEquals("green.png", again.imageUrl);
    }
}
