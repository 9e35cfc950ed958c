/*
 * Copies the selected page's ImageItem into SlideImageActivity's public fields, which the screen's
 * other actions read. Once the options menu exists, it also sets the favourite icon from
 * favoriteDb and refreshes which menu items show.
 */
package slider;

import androidx.viewpager.widget.ViewPager;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

import model.ImageItem;

/** Keeps the slide screen's fields, favourite icon and menu on the page shown. */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final SlideImageActivity activity;

    public PageChangeListener(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ImageItem item = AppData.currentList.get(position);
        activity.position = position;
        activity.currentItem = item;
        activity.imageUrl = item.imageUrl;
        activity.catName = item.catName;
        activity.imageVip = item.vip;
        // menu stays null until the options menu is created, so selections made before that update
        // only the fields.
        if (activity.menu != null) {
            // Any stored row with this URL counts as a favourite.
            boolean favorite = !activity.favoriteDb.findByUrl(item.imageUrl).isEmpty();
            activity.menu.findItem(R.id.menu_fav).setIcon(favorite ? R.drawable.ic_fav_hover : R.drawable.ic_fav_outline);
            activity.updateMenuVisibility();
        }
    }
}
