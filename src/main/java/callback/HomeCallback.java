/*
 * Runs after a home-screen interstitial ends and maps the name the ad was shown for to an item
 * list and a slide list from AppData. It passes both, with a page type, to
 * Activity_Home.openCategory. A name not in the switch returns without opening anything. The page
 * type stays "P" except in three cases: "gallery" takes AppData.pageType, and the two message
 * cases force "M".
 */
package callback;

import com.app.utils.AdManager;
import com.app.utils.AppData;
import com.app.wallpaper.greetings.Activity.Activity_Home;

import java.util.ArrayList;

import model.ImageItem;

/** Opens the list a home button named, once its ad is done. */
public class HomeCallback implements AdManager.Callback {
    private final Activity_Home activity;

    public HomeCallback(Activity_Home activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onAdDone(int index, String name) {
        // Default for the picture categories; cases that need messages overwrite it.
        String pageType = "P";
        ArrayList<ImageItem> items, slides;
        switch (name) {
            case "gallery":
                pageType = AppData.pageType;
                // In message mode the same message list serves as items and slides, so the
                // category and its slide screen show the same entries.
                items = pageType.equals("M") ? AppData.mesgItems : AppData.galleryItems;
                slides = pageType.equals("M") ? AppData.mesgItems : AppData.slideItems;
                break;
            case "4kwall":
                // Index 0 picks the photo row and any other index the live row. One list serves as
                // both items and slides.
                items = slides = index == 0 ? AppData.photoItems : AppData.liveItems;
                break;
            case "imgRec":
                items = AppData.hrecGalleryItems;
                slides = AppData.hrecGallerySlides;
                break;
            case "imgHoliday":
                items = AppData.holidayItems;
                slides = AppData.holidaySlides;
                break;
            case "imgLifestyle":
                items = AppData.lifestyleItems;
                slides = AppData.lifestyleSlides;
                break;
            case "msgRec":
                pageType = "M";
                items = slides = AppData.hrecMesgItems;
                break;
            case "msgHoliday":
                pageType = "M";
                items = slides = AppData.mesgFestItems;
                break;
            case "imgRecGM":
                items = AppData.recGmItems;
                slides = AppData.recGmSlides;
                break;
            case "imgRecGA":
                items = AppData.recGaItems;
                slides = AppData.recGaSlides;
                break;
            case "imgRecGE":
                items = AppData.recGeItems;
                slides = AppData.recGeSlides;
                break;
            case "imgRecGN":
                items = AppData.recGnItems;
                slides = AppData.recGnSlides;
                break;
            default:
                // Unknown names end here, so openCategory is never called with unassigned lists.
                return;
        }
        Activity_Home.openCategory(activity, pageType, name, items, slides);
    }
}
