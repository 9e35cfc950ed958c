/*
 * Builds one ViewPager page per entry of the shared AppData.currentList. Each page is inflated
 * from slide_page and tagged with its index. It gets the entry's picture through the b_2 chain
 * and, unless autoImage is "N", the entry's headline and message through showText. The list is
 * read at every call rather than copied, so changes to AppData.currentList reach the pager the
 * next time it asks.
 */
package slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.bumptech.glide.b_2;

import model.ImageItem;

/** A page per picture of AppData.currentList, tagged with its position. */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Used as the context both for inflating pages and for the b_2 chain.
     */
    private final SlideImageActivity activity;

    public ImagePagerAdapter(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read live, so AppData.currentList must be non-null while the pager is attached, and
        // ViewPager throws if this count changes without notifyDataSetChanged.
        return AppData.currentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageItem item = AppData.currentList.get(position);
        // attachToRoot is false so inflate returns the page itself rather than the container; the
        // container receives it once, at the addView below.
        View page = LayoutInflater.from(activity).inflate(R.layout.slide_page, container, false);
        // The index tag lets callers find a live page with findViewWithTag(position).
        page.setTag(position);
        b_2.c(activity).c(activity).m(AppData.pictureUrl(item)).A(page.findViewById(R.id.image));
        // Any autoImage other than exactly "N", the empty string included, gets text; a null
        // autoImage throws here.
        if (!item.autoImage.equals("N")) {
            showText(item, page.findViewById(R.id.ll_auto), page.findViewById(R.id.ll_autoTop),
                    page.findViewById(R.id.ll_autoBottom),
                    page.findViewById(R.id.img_headline), page.findViewById(R.id.img_mesg),
                    page.findViewById(R.id.img_headlineTop), page.findViewById(R.id.img_mesgTop),
                    page.findViewById(R.id.img_headlineBottom), page.findViewById(R.id.img_mesgBottom));
        }
        // PagerAdapter expects instantiateItem to add its own view; the page also serves as the
        // returned key.
        container.addView(page);
        return page;
    }

    /** Shows the item's headline and message in the block its style names, and hides the others. */
    public static void showText(ImageItem item, LinearLayout middle, LinearLayout top, LinearLayout bottom,
                                TextView headline, TextView message,
                                TextView headlineTop, TextView messageTop,
                                TextView headlineBottom, TextView messageBottom) {
        // Equality is tested from the literal side, so a null style falls through to the middle
        // block; matching is case-sensitive, so "Top" also lands in the middle.
        boolean atTop = "top".equals(item.style);
        boolean atBottom = "bottom".equals(item.style);
        top.setVisibility(atTop ? View.VISIBLE : View.GONE);
        bottom.setVisibility(atBottom ? View.VISIBLE : View.GONE);
        // Exactly one of the three blocks ends up visible, and only that block's two views receive
        // text.
        middle.setVisibility(atTop || atBottom ? View.GONE : View.VISIBLE);
        (atTop ? headlineTop : atBottom ? headlineBottom : headline).setText(item.headline);
        (atTop ? messageTop : atBottom ? messageBottom : message).setText(item.message);
    }
}
