/*
 * Static fields shared by all screens. MyApplication fills the content lists by reflection on
 * these public field names, so renaming a list field makes start-up fail for the JSON key of that
 * name. Click handlers set currentList and slideList before a slide screen opens, and catItems and
 * catName before the category screen. pictureUrl builds an item's picture address from serverUrl
 * and the path fields.
 */
package com.app.utils;

import java.util.ArrayList;

import model.ImageItem;

/**
 * The app's shared state: the content lists, which MyApplication loads at start under these
 * field names, the settings the screens read, and the list the slide screens show.
 */
public class AppData {
    public static ArrayList<ImageItem> todayItems, galleryItems, slideItems,
            holidayItems, holidaySlides, lifestyleItems, lifestyleSlides,
            hrecGalleryItems, hrecGallerySlides,
            recGmItems, recGmSlides, recGaItems, recGaSlides,
            recGeItems, recGeSlides, recGnItems, recGnSlides,
            mesgItems, hrecMesgItems, mesgFestItems, photoItems, liveItems;

    /** The list a slide screen pages through, and the list it falls back to. */
    public static ArrayList<ImageItem> currentList, slideList;
    /** The list the category screen shows, under catName. */
    public static ArrayList<ImageItem> catItems;
    public static String catName;
    /** "P" for pictures, "M" for messages. */
    public static String pageType = "P";

    public static String serverUrl, baseUrl, appLink;
    public static String imagePath = "images/", autoImagePath = "auto/";
    public static String todayPathNormal = "today/", todayPathSpecial = "special/";
    public static boolean todayEnabled = true;
    public static int todayMode = 1;
    public static int hourOfDay;
    public static boolean backAdEnabled = true;
    public static int backAdFlag, defaultFilter;
    public static boolean suggestVisible;
    public static boolean ready, resumed;

    /** The address of an item's picture, as SlideImageActivity.loadCurrentImage builds it. */
    public static String pictureUrl(ImageItem item) {
        // An autoImage of "N" selects imagePath and any other value selects autoImagePath. For
        // example, serverUrl "s/", catName "cat", imageUrl "a.jpg" and autoImage "N" give
        // "s/images/cat/a.jpg".
        return serverUrl + (item.autoImage.equals("N") ? imagePath : autoImagePath) + item.catName + "/" + item.imageUrl;
    }
}
