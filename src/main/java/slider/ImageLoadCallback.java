/*
 * Receives a picture loaded on the slide screen for an action. On success it hands the n3_2 action
 * either the bitmap itself or, for an auto image, a copy with the page's headline and message
 * drawn on. On failure it shows "Image not loaded". The text block is chosen by which layout is
 * visible: top first, then bottom, falling back to the middle views, so the drawn text matches
 * what the page shows.
 */
package slider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.AdManager;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.bumptech.glide.p_2;
import com.google.android.gms.internal.measurement.n3_2;

/**
 * Takes the current page's picture, loaded for an action, and hands it to that action. For an
 * auto image the picture handed on carries the page's headline and message, in the text block the
 * page shows.
 */
public class ImageLoadCallback implements p_2.Target {
    private final SlideImageActivity activity;
    private final String autoImage;
    private final LinearLayout top, bottom;
    private final TextView headline, message, headlineTop, messageTop, headlineBottom, messageBottom;
    private final n3_2 action;

    public ImageLoadCallback(SlideImageActivity activity, String autoImage, ImageView image, int position,
                             LinearLayout middle, LinearLayout top, LinearLayout bottom,
                             TextView headline, TextView message,
                             TextView headlineTop, TextView messageTop,
                             TextView headlineBottom, TextView messageBottom,
                             View page, String address, n3_2 action) {
        this.activity = activity;
        this.autoImage = autoImage;
        this.top = top;
        this.bottom = bottom;
        this.headline = headline;
        this.message = message;
        this.headlineTop = headlineTop;
        this.messageTop = messageTop;
        this.headlineBottom = headlineBottom;
        this.messageBottom = messageBottom;
        this.action = action;
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        // An autoImage of "N" is a plain picture and goes on untouched.
        action.accept(autoImage.equals("N") ? bitmap : withText(bitmap));
    }

    @Override
    public void onLoadFailed(Exception e) {
        AdManager.showSnackbar(activity.rootLayout, "Image not loaded");
    }

    private Bitmap withText(Bitmap bitmap) {
        boolean atTop = top.getVisibility() == View.VISIBLE;
        boolean atBottom = bottom.getVisibility() == View.VISIBLE;
        TextView shownHeadline = atTop ? headlineTop : atBottom ? headlineBottom : headline;
        TextView shownMessage = atTop ? messageTop : atBottom ? messageBottom : message;
        // Draws on a mutable ARGB_8888 copy, since a Canvas needs a mutable bitmap, and leaves the
        // loaded bitmap unchanged.
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is a twelfth of the height. For example, a 1080 by 1200 picture gets 100 px
        // text and an x margin of a twentieth of the width, 54 px.
        paint.setTextSize(out.getHeight() / 12f);
        float x = out.getWidth() / 20f;
        // The headline baseline sits at 15%, 75% or 45% of the height for top, bottom or middle.
        // For example, bottom on 1200 px is 900, and the message baseline is 1.5 text sizes lower,
        // at 1050.
        float y = out.getHeight() * (atTop ? 0.15f : atBottom ? 0.75f : 0.45f);
        // Colours come from the views' current text colours, so the drawn text keeps the colours
        // shown on screen.
        paint.setColor(shownHeadline.getCurrentTextColor());
        canvas.drawText(shownHeadline.getText().toString(), x, y, paint);
        paint.setColor(shownMessage.getCurrentTextColor());
        canvas.drawText(shownMessage.getText().toString(), x, y + paint.getTextSize() * 1.5f, paint);
        return out;
    }
}
