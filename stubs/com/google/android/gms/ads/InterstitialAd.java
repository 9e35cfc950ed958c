// Stand-in for the Google Mobile Ads SDK's full-screen ads: each closes at once, as if the user
// dismissed it, and a rewarded one grants its reward first.
package com.google.android.gms.ads;

import android.app.Activity;

public final class InterstitialAd {
    public static void show(Activity activity, Runnable onDismissed) {
        // Runs on the caller's thread before show returns.
        onDismissed.run();
    }

    public static void showRewarded(Activity activity, Runnable onReward, Runnable onDismissed) {
        onReward.run();
        onDismissed.run();
    }
}
