/*
 * Builds the home screen: onCreate loads three ad slots, gives each horizontal RecyclerView row
 * its own layout manager, optionally shows a "today" image with a time-of-day greeting, fills the
 * rows from lists held in AppData, and then runs a launch-counting rating prompt. Section and
 * "more" buttons go through onClick to adManager.openList with a list key and an index. The static
 * helpers openSlide and openCategory pass their data to the next screen mostly through static
 * AppData fields, adding only a few intent extras. The adManager field is created first in
 * onCreate because the click handlers, the back key and the landscape check all use it. Every
 * startActivity call in this class goes through startActivityLogged.
 */
package com.app.wallpaper.greetings.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.a_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.HomeCallback;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;
import com.app.utils.RowItemClickListener;
import com.app.utils.AdManager;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.measurement.n3_2;
import com.safedk.android.utils.Logger;

import adapter.PhotoAdapter;
import adapter.ImageAdapter;

import listener.TodayClickListener;
import listener.GalleryClickListener;
import listener.TodayImageTarget;

import java.util.ArrayList;

import rating.RatingDialog;

public class Activity_Home extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed as the first openList argument by every openList call except the two GIF buttons,
     * which pass 1 instead.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned at the top of onCreate. onClick, onOptionsItemSelected, onBackPressed and the
     * landscape test in onCreate all dereference it, so none of them may run before that
     * assignment.
     */
    public AdManager adManager;
    /**
     * Section containers. Each one is shown or hidden as a whole by the matching setup*Row call at
     * the end of onCreate.
     */
    public LinearLayout homeGalleryLayout,
            homeMesgLayout, homeMesgFestLayout, homeHolidayLayout,
            homeWallLayout, homeGifLayout,
            hrecGalleryLayout, hrecMesgLayout, homeLifestyleLayout,
            recGmLayout, recGaLayout, recGeLayout, recGnLayout;
    /**
     * Horizontal lists, paired one to one with the layouts above. Each gets its own
     * LinearLayoutManager in onCreate, because RecyclerView allows a layout manager to be attached
     * to only one list at a time.
     */
    public RecyclerView homeGalleryList, homeMesgList, homeHolidayList, homeMesgFestList,
            homeWallList, homeGifList, hrecGalleryList, hrecMesgList, homeLifestyleList,
            recGmList, recGaList, recGeList, recGnList;
    /**
     * "More" buttons. onCreate registers this activity as their click listener, and onClick maps
     * each button id to a list key for adManager.openList.
     */
    public Button moreHrecGalleryButton, moreHolidayButton, moreGalleryButton, moreLifestyleButton,
            moreRecGmButton, moreRecGaButton, moreRecGeButton, moreRecGnButton,
            moreHrecMesgButton, moreMesgFestButton, moreMesgButton,
            moreWallButton, moreGifButton;
    public Button galleryButton, messageButton, wallpaperButton, gifButton;
    public CardView wishCard;
    public boolean started = false;
    public RelativeLayout todayLayout;
    public ProgressBar todayProgress;
    public TextView todayText;
    public String shareText, shareUrl;
    public int lastPosition;
    public final ArrayList items = new ArrayList<>();

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Each branch picks a list key and an index. The branches that open the shared "gallery"
        // key differ only in the AppData.pageType written just before the call: "P" for photos and
        // "M" for messages. Branches that write no pageType leave whatever value an earlier action
        // stored.
        switch (v.getId()) {
            case R.id.button_gallery:
                AppData.pageType = "P";
                adManager.openList(DEFAULT_INDEX, "gallery", true, false, AppData.defaultFilter);
                break;

            case R.id.button_message:
                AppData.pageType = "M";
                adManager.openList(DEFAULT_INDEX, "gallery", true, false, AppData.defaultFilter);
                break;

            case R.id.button_wallpaper:
                adManager.openList(DEFAULT_INDEX, "4kwall", true, false, AppData.defaultFilter);
                break;

            // Uses the same "4kwall" key as the wallpaper button and differs only by index 1
            // instead of DEFAULT_INDEX. The "more GIF" button below repeats this pairing.
            case R.id.button_gif:
                adManager.openList(1, "4kwall", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_hrec_gallery:
                adManager.openList(DEFAULT_INDEX, "imgRec", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_holiday:
                adManager.openList(DEFAULT_INDEX, "imgHoliday", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_gallery:
                AppData.pageType = "P";
                adManager.openList(DEFAULT_INDEX, "gallery", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_lifestyle:
                adManager.openList(DEFAULT_INDEX, "imgLifestyle", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_hrec_mesg:
                adManager.openList(DEFAULT_INDEX, "msgRec", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_mesgfest:
                adManager.openList(DEFAULT_INDEX, "msgHoliday", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_mesg:
                AppData.pageType = "M";
                adManager.openList(DEFAULT_INDEX, "gallery", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_gm:
                adManager.openList(DEFAULT_INDEX, "imgRecGM", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_ga:
                adManager.openList(DEFAULT_INDEX, "imgRecGA", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_ge:
                adManager.openList(DEFAULT_INDEX, "imgRecGE", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_gn:
                adManager.openList(DEFAULT_INDEX, "imgRecGN", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_wall:
                adManager.openList(DEFAULT_INDEX, "4kwall", true, false, AppData.defaultFilter);
                break;

            case R.id.button_more_gif:
                adManager.openList(1, "4kwall", true, false, AppData.defaultFilter);
                break;

            // The shared text is the share_app string, a newline, the app name in double quotes,
            // another newline and AppData.appLink. The chooser lets the user pick the receiving
            // app. FLAG_ACTIVITY_NEW_DOCUMENT is set only on this button's intent, not on the one
            // built by the menu entry.
            case R.id.button_share:
                Intent sintent = new Intent(Intent.ACTION_SEND);
                sintent.setType("text/plain");
                sintent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sintent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app)
                        + "\n\"" + getResources().getString(R.string.app_name) + "\"\n"
                        + AppData.appLink);
                startActivityLogged(this, Intent.createChooser(sintent, "Share link!"));
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The Home entry is hidden because this activity already is the home screen.
        menu.findItem(R.id.menu_home).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_shareapp:
                Intent sintent = new Intent(Intent.ACTION_SEND);
                sintent.setType("text/plain");
                sintent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app)
                        + "\n\"" + getResources().getString(R.string.app_name) + "\"\n"
                        + AppData.appLink);
                startActivityLogged(this, Intent.createChooser(sintent, "Share link!"));
                return true;

            // Exit goes through the ad manager, the same call the back key makes.
            case R.id.menu_exit:
                adManager.showExitAd();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed() {
        MyApplication app = (MyApplication) this.getApplication();
        Formatter.formatFileSize(app, app.getSessionData());
        // super.onBackPressed is not called, so the default finish is replaced by
        // adManager.showExitAd.
        adManager.showExitAd();
    }

    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        setContentView(R.layout.activity_home);

        setSupportActionBar(findViewById(R.id.toolbar));

        // Created before anything else that touches ads or reads adManager.context further down.
        adManager = new AdManager(this, new HomeCallback(this, 3));
        LinearLayout bannerLayout = findViewById(R.id.adView);
        LinearLayout adViewBottom = findViewById(R.id.adViewBottom);
        LinearLayout adViewMiddle = findViewById(R.id.adViewMiddle);

        FrameLayout bfl = findViewById(R.id.fl_adplaceholder);
        FrameLayout fladbottom = findViewById(R.id.fl_bottom);
        FrameLayout fladmiddle = findViewById(R.id.fl_middle);


        // The top banner goes into adView with fl_adplaceholder. The middle and bottom slots each
        // request a MEDIUM_RECTANGLE through loadAdView, with this activity as the context.
        adManager.loadBanner(bannerLayout, bfl);

        adManager.loadAdView(this,adViewMiddle,fladmiddle, AdSize.MEDIUM_RECTANGLE);
        adManager.loadAdView(this,adViewBottom,fladbottom, AdSize.MEDIUM_RECTANGLE);


        galleryButton = findViewById(R.id.button_gallery);
        wallpaperButton = findViewById(R.id.button_wallpaper);
        messageButton = findViewById(R.id.button_message);
        gifButton = findViewById(R.id.button_gif);
        galleryButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        gifButton.setOnClickListener(this);

        LinearLayout llbllive = findViewById(R.id.ll_button_live);
        // The live-button strip is always hidden on this screen, whatever data is loaded.
        llbllive.setVisibility(View.GONE);

        galleryButton.setBackground(getDrawable(R.drawable.img_photo4));
        messageButton.setBackground(getDrawable(R.drawable.img_mesg4));
        wallpaperButton.setBackground(getDrawable(R.drawable.img_wallpaper4));

        // RowGallery
        homeGalleryLayout = findViewById(R.id.ll_home_gallery);
        homeGalleryList = findViewById(R.id.rv_home_gallery);
        // Declares that adapter changes never resize the RecyclerView itself, so item updates can
        // skip a full relayout. Every row below repeats this.
        homeGalleryList.setHasFixedSize(true);
        // A new manager per list is required; reusing one instance on a second RecyclerView is
        // rejected by the library.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeGalleryList.setLayoutManager(llm);

        hrecGalleryLayout = findViewById(R.id.ll_hrec_gallery);
        hrecGalleryList = findViewById(R.id.rv_hrec_gallery);
        hrecGalleryList.setHasFixedSize(true);
        LinearLayoutManager llmhrg = new LinearLayoutManager(this);
        llmhrg.setOrientation(LinearLayoutManager.HORIZONTAL);
        hrecGalleryList.setLayoutManager(llmhrg);

        homeHolidayLayout = findViewById(R.id.ll_home_holiday);
        homeHolidayList = findViewById(R.id.rv_home_holiday);
        homeHolidayList.setHasFixedSize(true);
        LinearLayoutManager llmh = new LinearLayoutManager(this);
        llmh.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeHolidayList.setLayoutManager(llmh);

        homeLifestyleLayout = findViewById(R.id.ll_home_lifestyle);
        homeLifestyleList = findViewById(R.id.rv_home_lifestyle);
        homeLifestyleList.setHasFixedSize(true);
        LinearLayoutManager llmlifestyle = new LinearLayoutManager(this);
        llmlifestyle.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeLifestyleList.setLayoutManager(llmlifestyle);

        //RowRecGreet
        wishCard = findViewById(R.id.cv_rec_wish);

        recGmLayout = findViewById(R.id.ll_rec_gm);
        recGmList = findViewById(R.id.rv_rec_gm);
        recGmList.setHasFixedSize(true);
        LinearLayoutManager llmgm = new LinearLayoutManager(this);
        llmgm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recGmList.setLayoutManager(llmgm);

        recGaLayout = findViewById(R.id.ll_rec_ga);
        recGaList = findViewById(R.id.rv_rec_ga);
        recGaList.setHasFixedSize(true);
        LinearLayoutManager llmga = new LinearLayoutManager(this);
        llmga.setOrientation(LinearLayoutManager.HORIZONTAL);
        recGaList.setLayoutManager(llmga);

        recGeLayout = findViewById(R.id.ll_rec_ge);
        recGeList = findViewById(R.id.rv_rec_ge);
        recGeList.setHasFixedSize(true);
        LinearLayoutManager llmge = new LinearLayoutManager(this);
        llmge.setOrientation(LinearLayoutManager.HORIZONTAL);
        recGeList.setLayoutManager(llmge);

        recGnLayout = findViewById(R.id.ll_rec_gn);
        recGnList = findViewById(R.id.rv_rec_gn);
        recGnList.setHasFixedSize(true);
        LinearLayoutManager llmgn = new LinearLayoutManager(this);
        llmgn.setOrientation(LinearLayoutManager.HORIZONTAL);
        recGnList.setLayoutManager(llmgn);

        // RowMesg
        homeMesgLayout = findViewById(R.id.ll_home_mesg);
        homeMesgList = findViewById(R.id.rv_home_mesg);
        homeMesgList.setHasFixedSize(true);
        LinearLayoutManager llmmesg = new LinearLayoutManager(this);
        llmmesg.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeMesgList.setLayoutManager(llmmesg);

        hrecMesgLayout = findViewById(R.id.ll_hrec_mesg);
        hrecMesgList = findViewById(R.id.rv_hrec_mesg);
        hrecMesgList.setHasFixedSize(true);
        LinearLayoutManager llmhm = new LinearLayoutManager(this);
        llmhm.setOrientation(LinearLayoutManager.HORIZONTAL);
        hrecMesgList.setLayoutManager(llmhm);

        homeMesgFestLayout = findViewById(R.id.ll_home_mesgfest);
        homeMesgFestList = findViewById(R.id.rv_home_mesgfest);
        homeMesgFestList.setHasFixedSize(true);
        LinearLayoutManager llmmf = new LinearLayoutManager(this);
        llmmf.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeMesgFestList.setLayoutManager(llmmf);

        // RowWall, Gif
        homeWallLayout = findViewById(R.id.ll_home_wall);
        homeWallList = findViewById(R.id.rv_home_wall);
        homeWallList.setHasFixedSize(true);
        LinearLayoutManager llmwall = new LinearLayoutManager(this);
        // RecyclerView.HORIZONTAL and LinearLayoutManager.HORIZONTAL are the same constant, so
        // this row behaves like the others.
        llmwall.setOrientation(RecyclerView.HORIZONTAL);
        homeWallList.setLayoutManager(llmwall);

        homeGifLayout = findViewById(R.id.ll_home_gif);
        homeGifList = findViewById(R.id.rv_home_gif);
        homeGifList.setHasFixedSize(true);
        LinearLayoutManager llmgif = new LinearLayoutManager(this);
        llmgif.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeGifList.setLayoutManager(llmgif);

        // All thirteen "more" buttons send their clicks to onClick, which tells them apart by view
        // id.
        moreHrecGalleryButton = findViewById(R.id.button_more_hrec_gallery);
        moreHolidayButton = findViewById(R.id.button_more_holiday);
        moreGalleryButton = findViewById(R.id.button_more_gallery);
        moreLifestyleButton = findViewById(R.id.button_more_lifestyle);
        moreHrecGalleryButton.setOnClickListener(this);
        moreHolidayButton.setOnClickListener(this);
        moreGalleryButton.setOnClickListener(this);
        moreLifestyleButton.setOnClickListener(this);

        moreRecGmButton = findViewById(R.id.button_more_gm);
        moreRecGaButton = findViewById(R.id.button_more_ga);
        moreRecGeButton = findViewById(R.id.button_more_ge);
        moreRecGnButton = findViewById(R.id.button_more_gn);
        moreRecGmButton.setOnClickListener(this);
        moreRecGaButton.setOnClickListener(this);
        moreRecGeButton.setOnClickListener(this);
        moreRecGnButton.setOnClickListener(this);

        moreHrecMesgButton = findViewById(R.id.button_more_hrec_mesg);
        moreMesgFestButton = findViewById(R.id.button_more_mesgfest);
        moreMesgButton = findViewById(R.id.button_more_mesg);
        moreHrecMesgButton.setOnClickListener(this);
        moreMesgFestButton.setOnClickListener(this);
        moreMesgButton.setOnClickListener(this);

        moreWallButton = findViewById(R.id.button_more_wall);
        moreGifButton = findViewById(R.id.button_more_gif);
        moreWallButton.setOnClickListener(this);
        moreGifButton.setOnClickListener(this);

        ImageView bannerImage = findViewById(R.id.banner);
        todayLayout = findViewById(R.id.rl_today);
        todayProgress = findViewById(R.id.pb_today);

        // With the feature on, the static banner image is hidden and the today block is filled.
        // With it off, the today layout and its progress bar are hidden and the banner stays.
        if (AppData.todayEnabled){
            bannerImage.setVisibility(View.GONE);
            todayText = findViewById(R.id.tv_today);
            // Greeting by time of day, only when not in landscape
            if (AppData.todayMode == 1 && adManager.context.getResources().getConfiguration().orientation
                    != Configuration.ORIENTATION_LANDSCAPE){
                // Hour bands are 5–11 morning, 12–16 afternoon, 17–19 evening, and everything else
                // (20–23 and 0–4) night. For hourOfDay 17, the first test fails, the second fails
                // at 17 < 17, and the third matches, giving today_ge.
                if (AppData.hourOfDay >= 5 && AppData.hourOfDay <12)
                    todayText.setText(R.string.today_gm);
                else if (AppData.hourOfDay >= 12 && AppData.hourOfDay <17)
                    todayText.setText(R.string.today_ga);
                else if (AppData.hourOfDay >= 17 && AppData.hourOfDay <20)
                    todayText.setText(R.string.today_ge);
                else todayText.setText(R.string.today_gn);
            }
            else todayText.setText("Today Selection");
            todayProgress.setVisibility(View.VISIBLE);

            // Three text overlays (middle, top and bottom), each a layout with a headline view and
            // a message view. All nine views are handed to TodayImageTarget below.
            LinearLayout llAuto = findViewById(R.id.ll_auto);
            TextView tvHl1 = findViewById(R.id.img_headline);
            TextView tvMsg1 = findViewById(R.id.img_mesg);

            LinearLayout llAutoTop = findViewById(R.id.ll_autoTop);
            TextView tvHl1Top = findViewById(R.id.img_headlineTop);
            TextView tvMsg1Top = findViewById(R.id.img_mesgTop);

            LinearLayout llAutoBottom = findViewById(R.id.ll_autoBottom);
            TextView tvHl1Bottom = findViewById(R.id.img_headlineBottom);
            TextView tvMsg1Bottom = findViewById(R.id.img_mesgBottom);

            // Precondition: when todayEnabled is set, todayItems must hold at least one item at
            // index 0, or get(0) throws during onCreate.
            String type = AppData.todayItems.get(0).type;
            String folder = AppData.todayItems.get(0).folder;
            String fileName = AppData.todayItems.get(0).fileName;

            final ImageView iv = findViewById(R.id.iv_today);

            // Crop image to fill the view
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Glide to load image
            String todayUrl;

            // type must not be null, since equals is called on it. Type "N" hides all three
            // overlays and uses todayPathNormal; any other type keeps them and uses
            // todayPathSpecial. In both cases the URL pieces are passed as baseUrl, the path,
            // folder, a slash and fileName, in that order.
            if (type.equals("N")) {
                llAuto.setVisibility(View.GONE);
                llAutoTop.setVisibility(View.GONE);
                llAutoBottom.setVisibility(View.GONE);
                todayUrl = a_2.m(new StringBuilder().append(AppData.baseUrl), AppData.todayPathNormal, folder, "/", fileName);

            }else {
                todayUrl = a_2.m(new StringBuilder().append(AppData.baseUrl), AppData.todayPathSpecial, folder, "/", fileName);

            }

            // Gets the same type that chose the path, plus the overlay layouts and text views
            // found above, so it works on the views of this layout.
            final TodayImageTarget target = new TodayImageTarget(Activity_Home.this, type, iv,
                    llAuto, llAutoTop, llAutoBottom,
                    tvHl1, tvMsg1,
                    tvHl1Top, tvMsg1Top,
                    tvHl1Bottom, tvMsg1Bottom);

            // Glide request built from this activity with todayUrl and the target above, ending on
            // iv.
            com.bumptech.glide.b_2.c(this).c(this)
                    .m(todayUrl)
                    .C(target)
                    .f()
                    .A(iv);

            // Taps on the today image are handled by TodayClickListener with this activity.
            iv.setOnClickListener(new TodayClickListener(this));

        }else {todayLayout.setVisibility(View.GONE); todayProgress.setVisibility(View.GONE);}



        // Set here and again in onResume, so the flag is true after both a fresh create and a
        // return to the screen.
        AppData.resumed = true;


        // A true first argument hides a row even when its list has items. Here the main gallery,
        // the hrec gallery, the hrec message row and the GIF row are passed true and never show.
        // The last argument is the key that openSlide switches on; it must match its case labels,
        // such as "RVgallery".
        setupGalleryRow(true, homeGalleryLayout, homeGalleryList, AppData.galleryItems, "RVgallery");
        setupGalleryRow(true, hrecGalleryLayout, hrecGalleryList, AppData.hrecGalleryItems, "RVHrecgallery");
        setupGalleryRow(false, homeHolidayLayout, homeHolidayList, AppData.holidayItems, "RVholiday");
        setupGalleryRow(false, homeLifestyleLayout, homeLifestyleList, AppData.lifestyleItems, "RVlifestyle");

        wishCard.setVisibility(View.VISIBLE);
        setupGalleryRow(false, recGmLayout, recGmList, AppData.recGmItems, "RVRecGM");
        setupGalleryRow(false, recGaLayout, recGaList, AppData.recGaItems, "RVRecGA");
        setupGalleryRow(false, recGeLayout, recGeList, AppData.recGeItems, "RVRecGE");
        setupGalleryRow(false, recGnLayout, recGnList, AppData.recGnItems, "RVRecGN");

        setupMesgRow(false, homeMesgLayout, homeMesgList, AppData.mesgItems, "RVMesg");
        setupMesgRow(true, hrecMesgLayout, hrecMesgList, AppData.hrecMesgItems, "RVHrecMesg");
        setupMesgRow(false, homeMesgFestLayout, homeMesgFestList, AppData.mesgFestItems, "RVMesgFest");

        // Photo rows also take a type ("photo" or "live") and an index (0 or 1). Both the adapter
        // and the row click listener receive them.
        setupPhotoRow(false, homeWallLayout, homeWallList, AppData.photoItems, "photo", 0);
        setupPhotoRow(true, homeGifLayout, homeGifList, AppData.liveItems, "live", 1);


        // In test mode, the rating dialog is shown on every creation of this screen, with no
        // counting and no commit.
        boolean appiratorMode = getResources().getBoolean(R.bool.appirator_test_mode);
        // The rating state lives in its own file named after the package plus ".appirater".
        SharedPreferences preferences = getSharedPreferences(getPackageName() + ".appirater", MODE_PRIVATE);
        Log.i("AppiRater DONT_SHOW", String.valueOf(preferences.getBoolean("dontshow", false)));
        Log.i("AppiRater RATE_CLICKED", String.valueOf(preferences.getBoolean("rateclicked", false)));
        // && binds tighter than ||, so this reads: test mode, or (not dontshow and not
        // rateclicked).
        if (appiratorMode ||
                (!preferences.getBoolean("dontshow", false)) &&
                        (!preferences.getBoolean("rateclicked", false))) {
            SharedPreferences.Editor editor = preferences.edit();
            // Built by filling the appirator_market_url format with the package name, then logged.
            Uri marketUri = Uri.parse(String.format(getString(R.string.appirator_market_url), getPackageName()));
            Log.i("AppiRater MARKET_URL", "" + marketUri);
            Log.i("AppiRater APP_NAME", getString(R.string.app_name));
            if (appiratorMode) {
                RatingDialog.show(this, editor);
            } else {
                long launch_count = preferences.getLong("launch_count", 0);
                Log.i("AppiRater COUNT", "" + String.valueOf(launch_count));
                long event_count = preferences.getLong("event_count", 0);
                long date_firstLaunch = preferences.getLong("date_firstlaunch", 0);
                long date_reminder_pressed = preferences.getLong("date_reminder_pressed", 0);

                try {
                    int versionCode = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                    Log.i("AppiRater VERSIONCODE", "" + String.valueOf(versionCode));
                    // A new app version restarts the counting
                    if (preferences.getInt("versioncode", 0) != versionCode) {
                        // Only the local launch_count is zeroed; it is written after the increment
                        // below, so the first launch of a new version stores 1. event_count is
                        // written at once. The first-launch and reminder dates are kept across
                        // versions.
                        launch_count = 0;
                        event_count = 0;
                        editor.putLong("event_count", event_count);
                    }
                    editor.putInt("versioncode", versionCode);
                } catch (Exception e) {
                    // Keep the stored counts if the version can't be read
                }

                // Example: a stored count of 4 becomes 5 and is queued for writing. The first
                // launch also stamps date_firstlaunch with the current time, since 0 means unset.
                launch_count++;
                editor.putLong("launch_count", launch_count);
                if (date_firstLaunch == 0) {
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", date_firstLaunch);
                }
                // The prompt needs the launch threshold, and then either the event threshold or
                // the day wait. With appirator_days_until_prompt set to 3, the wait is 3 × 24 × 60
                // × 60 × 1000 = 259,200,000 ms after date_firstlaunch.
                if (launch_count >= this.getResources().getInteger(R.integer.appirator_launches_until_prompt)) {
                    Log.i("AppiRater LAUNCH", "" + String.valueOf(this.getResources().getInteger(R.integer.appirator_launches_until_prompt)));
                    boolean countFine = event_count >= this.getResources().getInteger(R.integer.appirator_events_until_prompt);
                    boolean daysFine = System.currentTimeMillis() >= date_firstLaunch + (this.getResources().getInteger(R.integer.appirator_days_until_prompt) * 24 * 60 * 60 * 1000L);
                    if (countFine || daysFine) {
                        // If the reminder was never pressed (0), the dialog shows as soon as the
                        // thresholds are met. Otherwise it waits appirator_days_before_reminding
                        // days from that press, converted to milliseconds the same way.
                        if (date_reminder_pressed == 0) {
                            RatingDialog.show(this, editor);
                        } else if (System.currentTimeMillis() >= date_reminder_pressed + (getResources().getInteger(R.integer.appirator_days_before_reminding) * 24 * 60 * 60 * 1000L)) {
                            RatingDialog.show(this, editor);
                        }
                    }
                }
                // Writes the queued counters synchronously on every counted launch, whether or not
                // the dialog was shown. The editor has already been handed to RatingDialog.show at
                // this point, when the dialog appears.
                editor.commit();
            }
        }


    }

    // Shows a horizontal row with its adapter, or hides it when disabled or empty

    public final void setupGalleryRow(boolean isEmpty, LinearLayout layout, RecyclerView recyclerView, ArrayList items, String type) {
        if (isEmpty || items == null || items.size() <= 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // The listener gets the same items list and row key as the adapter. The adapter runs
            // in "gallery" mode. A hidden row is never given an adapter.
            GalleryClickListener onItemClickListener = new GalleryClickListener(this, items, type);
            recyclerView.setAdapter(new ImageAdapter(this, "gallery", items, onItemClickListener));
        }
    }

    public final void setupMesgRow(boolean isEmpty, LinearLayout layout, RecyclerView recyclerView, ArrayList items, String type) {
        if (isEmpty || items == null || items.size() <= 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // Message rows use an n3_2 built from 2, this activity and the row key, with the
            // adapter in "message" mode.
            n3_2 onItemClickListener = new n3_2(2, this, type);
            recyclerView.setAdapter(new ImageAdapter(this, "message", items, onItemClickListener));
        }
    }

    public final void setupPhotoRow(boolean isEmpty, LinearLayout layout, RecyclerView recyclerView, ArrayList items, String type, int index){
        if (isEmpty || items == null || items.size() <= 0){
            layout.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);
            PhotoAdapter adapter = new PhotoAdapter(this, items, index);
            RowItemClickListener onItemClickListener = new RowItemClickListener(this, type, index);
            // The click listener is set as a field after construction and before the adapter is
            // attached to the list.
            adapter.clickListener = onItemClickListener;
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Sets AppData.pageType and currentList, and for photo keys also slideList, from the row key.
     * It then starts SlideImageActivity for "P" or SlideMesgActivity otherwise, passing
     * POSITION_ID. type must not be null, since a switch on a null String throws
     * NullPointerException. An unmatched key changes none of the three fields, so the earlier
     * pageType picks the screen. Example: "RVMesgFest" at position 4 gives pageType "M",
     * currentList mesgFestItems, and SlideMesgActivity with HIDE_SUGGEST true and POSITION_ID 4.
     */
    public static void openSlide(Activity_Home activity, int clickedPosition, String type) {
        boolean noSuggest = false;

        switch (type) {
            case "RVRecGM":
                AppData.pageType = "P";
                AppData.currentList = AppData.recGmItems;
                AppData.slideList = AppData.recGmSlides;
                break;

            case "RVRecGA":
                AppData.pageType = "P";
                AppData.currentList = AppData.recGaItems;
                AppData.slideList = AppData.recGaSlides;
                break;

            case "RVRecGE":
                AppData.pageType = "P";
                AppData.currentList = AppData.recGeItems;
                AppData.slideList = AppData.recGeSlides;
                break;

            case "RVRecGN":
                AppData.pageType = "P";
                AppData.currentList = AppData.recGnItems;
                AppData.slideList = AppData.recGnSlides;
                break;

            // Message keys leave slideList as an earlier call set it, and turn on noSuggest.
            case "RVMesg":
                AppData.pageType = "M";
                AppData.currentList = AppData.mesgItems;
                noSuggest = true;
                break;

            case "RVlifestyle":
                AppData.pageType = "P";
                AppData.currentList = AppData.lifestyleItems;
                AppData.slideList = AppData.lifestyleSlides;
                break;

            case "RVholiday":
                AppData.pageType = "P";
                AppData.currentList = AppData.holidayItems;
                AppData.slideList = AppData.holidaySlides;
                break;

            // "today" and "RVgallery" both use slideItems as the slide list, each with its own
            // currentList.
            case "today":
                AppData.pageType = "P";
                AppData.currentList = AppData.todayItems;
                AppData.slideList = AppData.slideItems;
                break;

            case "RVHrecMesg":
                AppData.pageType = "M";
                AppData.currentList = AppData.hrecMesgItems;
                noSuggest = true;
                break;

            case "RVMesgFest":
                AppData.pageType = "M";
                AppData.currentList = AppData.mesgFestItems;
                noSuggest = true;
                break;

            case "RVHrecgallery":
                AppData.pageType = "P";
                AppData.currentList = AppData.hrecGalleryItems;
                AppData.slideList = AppData.hrecGallerySlides;
                break;

            case "RVgallery":
                AppData.pageType = "P";
                AppData.currentList = AppData.galleryItems;
                AppData.slideList = AppData.slideItems;
                break;
        }
        Intent clickIntent;
        // pageType must already be non-null here, because equals is called on it; none of the
        // message keys above leave it null.
        if (AppData.pageType.equals("P")) {
            clickIntent = new Intent(activity, SlideImageActivity.class);
        } else {
            clickIntent = new Intent(activity, SlideMesgActivity.class);
            clickIntent.putExtra("HIDE_SUGGEST", noSuggest);
        }

        clickIntent.putExtra("POSITION_ID", clickedPosition);
        startActivityLogged(activity, clickIntent);
    }

    /**
     * The category, its items and its slides reach Activity_CategoryItem only through these
     * AppData fields, which are written before the start. Only IS_CATITEM travels as an extra, and
     * it is always false from here.
     */
    public static void openCategory(Activity_Home activity, String pageType, String catName,
                                    ArrayList catItems, ArrayList slideitems) {

        AppData.pageType = pageType;
        AppData.catName = catName;
        AppData.catItems = catItems;
        AppData.slideList = slideitems;


        final Intent intent = new Intent(activity, Activity_CategoryItem.class);
        intent.putExtra("IS_CATITEM", false);

        startActivityLogged(activity, intent);

    }

    @Override
    public final void onResume() {
        super.onResume();
        AppData.resumed = true;
    }


    public static void startActivityLogged(Context context, Intent intent) {
        // The fixed log line is written before the null check, so it appears even when nothing is
        // started. A null intent returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }



}
