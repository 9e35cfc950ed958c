/*
 * Builds a three-button rating prompt titled with the app name. "Bewerten" sets rateclicked and
 * opens the address formatted from appirator_market_url with the package name. "Später" stores the
 * current time under date_reminder_pressed. "Nein, danke" sets dontshow. Each answer uses commit,
 * which writes synchronously, so the flag is stored before any screen is opened.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.wallpaper.greetings.Activity.Activity_Home;

/** Asks for a rating; each answer is written through editor and committed. */
public final class RatingDialog {
    public static void show(Activity activity, SharedPreferences.Editor editor) {
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle(appName + " bewerten")
                .setMessage("Gefällt dir " + appName + "? Dann nimm dir bitte einen Moment für eine Bewertung.")
                .setPositiveButton("Bewerten", (dialog, which) -> {
                    editor.putBoolean("rateclicked", true).commit();
                    // String.format puts the package name into the resource's format placeholder;
                    // without one the package name does not appear in the address.
                    Activity_Home.startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                            activity.getString(R.string.appirator_market_url), activity.getPackageName()))));
                })
                .setNeutralButton("Später", (dialog, which) ->
                        editor.putLong("date_reminder_pressed", System.currentTimeMillis()).commit())
                .setNegativeButton("Nein, danke", (dialog, which) -> editor.putBoolean("dontshow", true).commit())
                .show();
    }
}
