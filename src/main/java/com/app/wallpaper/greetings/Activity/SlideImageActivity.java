/*
 * Shows the images of the shared AppData.currentList in a full-screen ViewPager, starting at the
 * POSITION_ID extra, with a toolbar menu for favorites, share, save, zoom, set-as-wallpaper, auto
 * play, help and VIP unlock. Favorites live in the "Favorite" SQLite table, keyed by the imageurl
 * column. Share, save, zoom and set-as-wallpaper record their name in pendingAction, pass the
 * storage-permission check in runPendingAction, then go to loadCurrentImage. That method builds
 * the full URL and hands it, with the current page's views, to ImageLoadCallback. Auto play posts
 * AutoPlayRunnable on the handler, and accelerometer shakes also turn pages. The shared AppSession
 * runs between onResume and onPause.
 */
package com.app.wallpaper.greetings.Activity;

import concurrent.Executors;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;
import com.app.utils.AdManager;
import com.bumptech.glide.p_2;
import com.google.android.gms.internal.measurement.n3_2;

import cache.CacheStrategy;

import data.AppSession;
import data.FavoriteDbHelper;

import slider.ReadyCallback;
import slider.PageChangeListener;
import slider.AutoPlayRunnable;
import slider.ImageLoadCallback;
import slider.ImagePagerAdapter;

import model.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class SlideImageActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Request code used by runPendingAction and matched in onRequestPermissionsResult to resume
     * the stored pendingAction.
     */
    private static final int REQUEST_WRITE_FOR_ALL = 102;

    public CoordinatorLayout rootLayout;
    public LinearLayout suggestLayout;
    /**
     * Item last read from the list; catName, imageUrl and imageVip copy its fields so
     * updateMenuVisibility can judge VIP state without reading the list again.
     */
    public ImageItem currentItem;
    public String imageUrl;
    /**
     * Index into AppData.currentList; most handlers reload it from viewPager.getCurrentItem()
     * before use, because paging does not write it here.
     */
    public int position;
    /**
     * A value of 1 marks a VIP image whose share, save and wallpaper actions stay hidden until
     * AdManager reports it unlocked.
     */
    public int imageVip;
    /**
     * Index of the final image, size minus one; auto play refuses to start from it.
     */
    public int lastIndex;
    public boolean helpShown = false;
    public boolean autoPlaying = false;
    /**
     * Toggled on each detected shake so that only every other shake moves the pager.
     */
    public boolean shakeFlipped = false;
    public long lastShakeTime;
    public ViewPager viewPager;
    /**
     * Set in onCreateOptionsMenu; updateMenuVisibility and the play and favorite handlers
     * dereference it, so they need the menu to exist already.
     */
    public Menu menu;
    public boolean suggestShown;
    public Handler handler;
    public FavoriteDbHelper favoriteDb;
    public SensorManager sensorManager;
    public AutoPlayRunnable autoPlayRunnable;
    public AppSession session;
    public String catName;
    public String spareTextA;
    public String spareTextB;
    public int spareCounter = 0;
    public FrameLayout helpLayout;
    /**
     * Cleared by loadCurrentImage and filled by saveBitmapToGallery with the written image's
     * content or file Uri.
     */
    public Uri savedImageUri = null;
    /**
     * One of "share", "save", "zoom" or "setwall"; kept in a field because a permission request
     * finishes later, in onRequestPermissionsResult.
     */
    public String pendingAction;
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_slider);
        adManager = new AdManager(this, new ReadyCallback(this));

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        rootLayout = findViewById(R.id.bgLayout);
        // Defaults to the first image when the extra is missing.
        position = getIntent().getIntExtra("POSITION_ID", 0);
        suggestLayout = findViewById(R.id.ll_suggest);
        suggestShown = AppData.suggestVisible;
        // The suggestion bar starts hidden whatever the AppData flag says; only the suggest menu
        // item toggles it.
        suggestLayout.setVisibility(View.GONE);

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adPlaceHolder = findViewById(R.id.fl_adplaceholder);
        adManager.loadBanner(adView, adPlaceHolder);

        favoriteDb = new FavoriteDbHelper(this, 0);
        session = AppSession.INSTANCE;
        session.start(getApplicationContext());

        // Without a list nothing can be paged, so the error is logged and the activity finishes;
        // handler and sensorManager stay null, which onDestroy checks.
        if (AppData.currentList != null) {
            // Throws if POSITION_ID is outside the list, so callers must pass a valid index.
            currentItem = AppData.currentList.get(position);
            imageUrl = currentItem.imageUrl;
            catName = currentItem.catName;
            imageVip = currentItem.vip;
            lastIndex = AppData.currentList.size() - 1;

            viewPager = findViewById(R.id.image_slider);

            handler = new Handler();
            viewPager.setAdapter(new ImagePagerAdapter(this));
            viewPager.setCurrentItem(position);

            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // Starting the clock now keeps the 200 ms shake gap in force from the first sensor
            // event.
            lastShakeTime = System.currentTimeMillis();

            viewPager.setOnPageChangeListener(new PageChangeListener(this));
        } else {
            adManager.logError("SlideImageActivity", "onCreate", "OBJITEM_ALL_IMAGEURL_NULL");
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacks(autoPlayRunnable);
        if (sensorManager != null) sensorManager.unregisterListener(this);
        // Only an early finish skips onPause; otherwise the shared session may already run again
        // for the screen now in front.
        if (session != null && sensorManager == null) session.stop();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_menu, menu);
        this.menu = menu;
        // VIP and suggest start hidden; updateMenuVisibility shows VIP later when the shown image
        // needs it.
        this.menu.findItem(R.id.menu_vip).setVisible(false);
        this.menu.findItem(R.id.menu_suggest).setVisible(false);
        // Reads the page actually shown rather than the position field, which may be stale after
        // swiping.
        final String url = AppData.currentList.get(viewPager.getCurrentItem()).imageUrl;
        ArrayList<ImageItem> list = favoriteDb.findByUrl(url);
        // An empty lookup means not a favorite and gets the outline icon. A matching first row
        // gets the filled icon. Otherwise the inflated icon is kept.
        if (list.size() == 0) {
            menu.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_outline);
        } else if (list.get(0).imageUrl.equals(url)) {
            menu.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_hover);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_fav:
                position = viewPager.getCurrentItem();
                this.imageUrl = AppData.currentList.get(position).imageUrl;
                // Favorite is a toggle: no stored row for this URL inserts one, and a matching row
                // deletes every row with that URL.
                ArrayList<ImageItem> list = this.favoriteDb.findByUrl(imageUrl);
                if (list.size() == 0) {
                    ImageItem fvrtObj = AppData.currentList.get(position);
                    this.currentItem = fvrtObj;
                    this.catName = fvrtObj.catName;
                    this.imageUrl = fvrtObj.imageUrl;
                    String imgMesg = fvrtObj.message;
                    this.imageVip = fvrtObj.vip;
                    String imgAuto = fvrtObj.autoImage;
                    String imgHeadLine = fvrtObj.headline;
                    String imgStyle = fvrtObj.style;
                    int imgPattern = fvrtObj.pattern;
                    int imgHlColor = fvrtObj.headlineColor;
                    int imgBdColor = fvrtObj.bodyColor;
                    String imgHlFont = fvrtObj.headlineFont;
                    String imgBdFont = fvrtObj.bodyFont;

                    SQLiteDatabase db = this.favoriteDb.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // Every display field of the item is copied, so a favorite can be redrawn
                    // later from the table alone.
                    values.put("imagecatname", catName);
                    values.put("imageurl", imageUrl);
                    values.put("imagevip", imageVip);
                    values.put("imgstyle", imgStyle);
                    values.put("imgpatern", imgPattern);
                    values.put("imgautoimg", imgAuto);
                    values.put("imgheadline", imgHeadLine);
                    values.put("imgmesg", imgMesg);
                    values.put("imghlcolor", imgHlColor);
                    values.put("imgbdcolor", imgBdColor);
                    values.put("imghlfont", imgHlFont);
                    values.put("imgbdfont", imgBdFont);
                    db.insert("Favorite", null, values);
                    db.close();
                    AdManager.showSnackbar(rootLayout, "Added to Favorite");
                    this.menu.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_hover);
                } else if (list.get(0).imageUrl.equals(imageUrl)) {
                    imageUrl = AppData.currentList.get(position).imageUrl;
                    SQLiteDatabase db = this.favoriteDb.getWritableDatabase();
                    db.delete("Favorite", "imageurl = ?", new String[]{imageUrl});
                    db.close();
                    AdManager.showSnackbar(rootLayout, "Removed from Favorite");
                    menu.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_outline);
                }
                return true;
            case R.id.menu_share:
                pendingAction = "share";
                runPendingAction();
                return true;
            case R.id.menu_save:
                pendingAction = "save";
                runPendingAction();
                return true;
            case R.id.menu_zoom:
                pendingAction = "zoom";
                runPendingAction();
                return true;
            case R.id.menu_setaswallaper:
                pendingAction = "setwall";
                runPendingAction();
                return true;
            case R.id.menu_suggest:
                suggestShown = !suggestShown;
                if (suggestShown) {
                    suggestLayout.setVisibility(View.VISIBLE);
                } else {
                    suggestLayout.setVisibility(View.GONE);
                }
                // Unlike the other cases this falls through to the superclass, whose return value
                // is passed back.
                break;
            case R.id.menu_play:
                // Stopping cancels the pending advance; starting schedules the first advance 5000
                // ms later. Both re-run updateMenuVisibility, because actions are hidden while
                // playing.
                if (autoPlaying) {
                    handler.removeCallbacks(autoPlayRunnable);
                    item.setIcon(getResources().getDrawable(R.drawable.ic_play));
                    autoPlaying = false;
                    updateMenuVisibility();
                } else {
                    // Starting on the last image would have nowhere to advance, so only a snackbar
                    // is shown.
                    if (viewPager.getCurrentItem() == lastIndex) {
                        AdManager.showSnackbar(rootLayout, "Currently Last Image!! Not Start Auto Play");
                    } else {
                        autoPlayRunnable = new AutoPlayRunnable(this, 0);
                        handler.postDelayed(autoPlayRunnable, 5000);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_stop));
                        autoPlaying = true;
                        updateMenuVisibility();
                    }
                }
                return true;
            case R.id.menu_help:
                // Help is an overlay inflated into fl_help on first tap and cleared on the next;
                // helpShown keeps the two taps paired.
                if (!helpShown) {
                    helpLayout = findViewById(R.id.fl_help);
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.fragment_help, null);
                    helpLayout.addView(ll);
                    helpShown = true;
                } else {
                    helpLayout.removeAllViews();
                    helpShown = false;
                }
                return true;
            case R.id.menu_vip:
                // Auto play is stopped before the reward ad so the pager does not move on while
                // the ad is up.
                if (autoPlaying) {
                    handler.removeCallbacks(autoPlayRunnable);
                    menu.findItem(R.id.menu_play).setIcon(R.drawable.ic_play);
                    autoPlaying = false;
                    updateMenuVisibility();
                }
                adManager.showRewardAd(position, "reward");
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Two cases. A VIP image (imageVip 1) that is still locked shows only the VIP item and hides
     * save, share, wallpaper and overflow. Otherwise VIP is hidden and those four are hidden
     * during auto play and shown when it is off.
     */
    public final void updateMenuVisibility() {
        boolean isUnlocked = AdManager.isUnlocked(this.catName, imageUrl);
        if (imageVip == 1 && !isUnlocked) {
            this.menu.findItem(R.id.menu_vip).setVisible(true);
            this.menu.findItem(R.id.menu_save).setVisible(false);
            this.menu.findItem(R.id.menu_share).setVisible(false);
            this.menu.findItem(R.id.menu_setaswallaper).setVisible(false);
            this.menu.findItem(R.id.menu_overflow).setVisible(false);
        } else {
            this.menu.findItem(R.id.menu_vip).setVisible(false);
            if (autoPlaying) {
                this.menu.findItem(R.id.menu_save).setVisible(false);
                this.menu.findItem(R.id.menu_share).setVisible(false);
                this.menu.findItem(R.id.menu_setaswallaper).setVisible(false);
                this.menu.findItem(R.id.menu_overflow).setVisible(false);
            } else {
                this.menu.findItem(R.id.menu_save).setVisible(true);
                this.menu.findItem(R.id.menu_share).setVisible(true);
                this.menu.findItem(R.id.menu_setaswallaper).setVisible(true);
                this.menu.findItem(R.id.menu_overflow).setVisible(true);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_FOR_ALL) {
            // Only one permission is ever requested with this code, so only the first result is
            // checked; an empty array, as after a cancelled dialog, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadCurrentImage(pendingAction);
            } else {
                AdManager.showSnackbar(rootLayout, getResources().getString(R.string.no_permission));
            }
        }
    }

    public final void loadCurrentImage(final String action) {
        this.position = viewPager.getCurrentItem();
        ImageItem currentObjItem = AppData.currentList.get(position);
        this.currentItem = currentObjItem;
        final String itemCatName = currentObjItem.catName;
        String itemImageUrl = currentObjItem.imageUrl;
        String autoImgUrl = currentObjItem.autoImage;
        final String fullImgUrl;
        // An autoImage of "N" picks the plain image path, any other value the auto-image path. For
        // category "Morning" and file "a.jpg" the URL ends in imagePath or autoImagePath followed
        // by "Morning/a.jpg".
        if (autoImgUrl.equals("N")) {
            fullImgUrl = AppData.serverUrl + AppData.imagePath + itemCatName + "/" + itemImageUrl;
        } else {
            fullImgUrl = AppData.serverUrl + AppData.autoImagePath + itemCatName + "/" + itemImageUrl;
        }

        final int pos = this.position;
        final n3_2 pictureAction = new n3_2(3, this, action);
        // Cleared so a later step cannot pick up the Uri saved for an earlier image.
        savedImageUri = null;
        // Precondition: the pager's page for pos must be attached and tagged with its Integer
        // index; the overlay text views at the middle, top and bottom are taken from it.
        final View currentView = viewPager.findViewWithTag(pos);
        final ImageView img = currentView.findViewById(R.id.image);
        final LinearLayout ll_auto = currentView.findViewById(R.id.ll_auto);
        final TextView txtHeadline = currentView.findViewById(R.id.img_headline);
        final TextView txtMesg = currentView.findViewById(R.id.img_mesg);
        final LinearLayout ll_autoTop = currentView.findViewById(R.id.ll_autoTop);
        final TextView txtHeadlineTop = currentView.findViewById(R.id.img_headlineTop);
        final TextView txtMesgTop = currentView.findViewById(R.id.img_mesgTop);
        final LinearLayout ll_autoBottom = currentView.findViewById(R.id.ll_autoBottom);
        final TextView txtHeadlineBottom = currentView.findViewById(R.id.img_headlineBottom);
        final TextView txtMesgBottom = currentView.findViewById(R.id.img_mesgBottom);

        p_2 request = com.bumptech.glide.b_2.c(this).c(this).a()
                .D(fullImgUrl)
                .e(CacheStrategy.PRESET)
                .q(false)
                .b();
        // The load result goes to ImageLoadCallback together with the action, URL and page views,
        // so the pending action finishes there once the image is available.
        request.B(
                new ImageLoadCallback(this, autoImgUrl, img, pos, ll_auto, ll_autoTop, ll_autoBottom,
                        txtHeadline, txtMesg, txtHeadlineTop, txtMesgTop, txtHeadlineBottom,
                        txtMesgBottom, currentView, fullImgUrl, pictureAction), null, request, Executors.DEFAULT);
    }

    /**
     * Chooses whether the storage permission is needed. From API 30 it is not asked for. Below API
     * 23 it is granted at install, so the image loads at once. In between, a missing grant
     * triggers a request, and onRequestPermissionsResult continues with the stored pendingAction.
     */
    public final void runPendingAction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            loadCurrentImage(pendingAction);
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE_FOR_ALL);
                } else {
                    loadCurrentImage(pendingAction);
                }
            } else {
                loadCurrentImage(pendingAction);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named by the current time in milliseconds, so
     * 12345 gives "12345.jpg". It returns whether the write ended without an IOException and
     * stores the resulting Uri in act.savedImageUri.
     */
    public static boolean saveBitmapToGallery(SlideImageActivity act, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        boolean success = false;

        // From API 29 the image goes through MediaStore. DATE_ADDED is in seconds and DATE_TAKEN
        // in milliseconds, hence the division only on the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

            ContentResolver resolver = act.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    success = true;
                } catch (IOException e) {
                    // Removes the MediaStore row inserted above, so a failed write does not leave
                    // an empty entry in the gallery.
                    resolver.delete(uri, null, null);
                }
                act.savedImageUri = uri;
            }
        } else {
            // Before API 29 the file goes straight into the public Pictures directory, which needs
            // the write permission handled by runPendingAction.
            String fileLocation = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            File mediaFile = new File(fileLocation, fileName);

            try (FileOutputStream outputStream = new FileOutputStream(mediaFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                success = true;
            } catch (IOException ignored) {
            }

            act.savedImageUri = Uri.fromFile(mediaFile);
        }

        return success;
    }

    /**
     * Opens a new instance of this activity at newPos; this instance is not finished, so it stays
     * on the back stack.
     */
    public static void relaunchAtPosition(SlideImageActivity act, int newPos) {
        // Reset the displayed list to the base list before relaunching
        AppData.currentList = AppData.slideList;
        // The adapter is told the backing list was swapped, because ViewPager expects this after
        // its data changes.
        act.viewPager.getAdapter().notifyDataSetChanged();
        Intent intent = new Intent(act.getApplicationContext(), SlideImageActivity.class);
        intent.putExtra("POSITION_ID", newPos);
        act.startActivity(intent);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the shared session on return if onPause stopped it, or starts it if it was
        // never obtained.
        if (this.session == null) {
            this.session = AppSession.INSTANCE;
            this.session.start(getApplicationContext());
        } else if (this.session.stopped) {
            this.session.start(getApplicationContext());
        }
        // Shake detection runs only while the activity is in front; onPause unregisters it.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!this.session.stopped) {
            this.session.stop();
        }
        // Stops accelerometer callbacks while the activity is in the background.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // squared acceleration in units of squared standard gravity
            float gForce = (z * z + (y * y + x * x)) / 96.17039f;

            long currentTime = System.currentTimeMillis();

            // A value of 2.0 here means the acceleration is about 1.41 g; events less than 200 ms
            // after the last accepted shake are ignored, so one physical shake is counted once.
            if (gForce >= 2.0f && (currentTime - lastShakeTime) >= 200) {
                lastShakeTime = currentTime;
                // Every other shake resets the pager to its current page, so two accepted shakes
                // advance one image. The advance can target one past the last index, which
                // ViewPager clamps to the final page.
                if (shakeFlipped) {
                    this.position = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(position);
                } else {
                    this.position = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(position);
                }
                shakeFlipped = !shakeFlipped;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // When back ads are on, back shows an interstitial and does not call the superclass here,
        // so this activity is not closed by this method.
        if (AppData.backAdEnabled) {
            this.adManager.showInterstitial(0, "back", true, false, AppData.backAdFlag);
        } else {
            super.onBackPressed();
        }
    }
}
