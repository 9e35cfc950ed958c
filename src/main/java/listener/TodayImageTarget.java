/*
 * Listens for the load of the today picture. On success or failure it hides the activity's
 * todayProgress. On success, unless type is "N", it passes the first today item, the three text
 * blocks and their headline and message views to ImagePagerAdapter.showText, which places the
 * text.
 */
package listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.AppData;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.bumptech.glide.p_2;

import slider.ImagePagerAdapter;

/**
 * Told when the today picture has loaded: hides the progress bar and, for a type other than "N",
 * shows the today item's headline and message in the text block its style names.
 */
public class TodayImageTarget implements p_2.Listener {
    private final Activity_Home activity;
    private final String type;
    private final LinearLayout middle, top, bottom;
    private final TextView headline, message, headlineTop, messageTop, headlineBottom, messageBottom;

    public TodayImageTarget(Activity_Home activity, String type, ImageView image,
                            LinearLayout middle, LinearLayout top, LinearLayout bottom,
                            TextView headline, TextView message,
                            TextView headlineTop, TextView messageTop,
                            TextView headlineBottom, TextView messageBottom) {
        this.activity = activity;
        this.type = type;
        this.middle = middle;
        this.top = top;
        this.bottom = bottom;
        this.headline = headline;
        this.message = message;
        this.headlineTop = headlineTop;
        this.messageTop = messageTop;
        this.headlineBottom = headlineBottom;
        this.messageBottom = messageBottom;
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        activity.todayProgress.setVisibility(View.GONE);
        // "N" marks a plain picture with no text over it, so the text blocks are left as they are.
        if (!type.equals("N")) {
            // Always index 0, so AppData.todayItems must hold at least one item or get throws.
            ImagePagerAdapter.showText(AppData.todayItems.get(0), middle, top, bottom,
                    headline, message, headlineTop, messageTop, headlineBottom, messageBottom);
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        // The progress bar is hidden on failure too, so it never stays up; no text is shown.
        activity.todayProgress.setVisibility(View.GONE);
    }
}
