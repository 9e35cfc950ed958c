/*
 * Wraps the ad calls for one Activity. Banners are placed into a layout slot. Interstitials, when
 * done, forward an index and a name to the screen's Callback. The exit ad finishes the Activity.
 * Rewarded ads record unlocked pictures. The unlocked set is static, so a picture unlocked on one
 * screen is reported by isUnlocked on every screen for the life of the process.
 */
package com.app.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashSet;
import java.util.Set;

import model.ImageItem;

/**
 * A screen's ads. Each full-screen ad calls the screen's callback with the index and name it was
 * shown for once it is done, so the screen carries on from there.
 */
public class AdManager {
    /** Told when a full-screen ad is done. */
    public interface Callback {
        void onAdDone(int index, String name);
    }

    /** The pictures unlocked by a rewarded ad, as catName + "/" + imageUrl. */
    private static final Set<String> unlocked = new HashSet<>();
    public final Activity context;
    private final Callback callback;

    public AdManager(Activity context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void loadBanner(LinearLayout adView, FrameLayout placeholder) {
        loadAdView(context, adView, placeholder, AdSize.BANNER);
    }

    /** Puts an ad of the given size into placeholder and shows its slot. */
    public void loadAdView(Activity activity, LinearLayout adView, FrameLayout placeholder, AdSize size) {
        // Clearing first keeps the placeholder to a single ad view when a banner is loaded again.
        placeholder.removeAllViews();
        placeholder.addView(new AdView(activity, size));
        adView.setVisibility(View.VISIBLE);
    }

    /** Shows an interstitial, then lets the callback open the list named. */
    public void openList(int index, String name, boolean showAd, boolean countClick, int filter) {
        showInterstitial(index, name, showAd, countClick, filter);
    }

    public void showInterstitial(int index, String name, boolean showAd, boolean countClick, int flag) {
        InterstitialAd.show(context, () -> callback.onAdDone(index, name));
    }

    /** Shows the exit ad, then closes the screen. */
    public void showExitAd() {
        InterstitialAd.show(context, context::finish);
    }

    /** Shows a rewarded ad; its reward unlocks the picture at position of AppData.currentList. */
    public void showRewardAd(int position, String name) {
        // Read before the ad is shown: position must be in range of currentList, or get throws
        // before any ad appears. The key uses the entry at call time even if currentList changes
        // later.
        ImageItem item = AppData.currentList.get(position);
        // The key joins catName and imageUrl with a slash, the same form isUnlocked builds; for
        // example "cat" and "a.jpg" give "cat/a.jpg".
        InterstitialAd.showRewarded(context, () -> unlocked.add(item.catName + "/" + item.imageUrl),
                () -> callback.onAdDone(position, name));
    }

    public static boolean isUnlocked(String catName, String imageUrl) {
        return unlocked.contains(catName + "/" + imageUrl);
    }

    public void logError(String screen, String method, String error) {
        Log.e(screen, method + ": " + error);
    }

    /** Shows text briefly. */
    public static void showSnackbar(View view, String text) {
        // Shows a short Toast built from the view's context; only that context is taken from the
        // view.
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
