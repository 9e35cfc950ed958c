/*
 * Handles a click in the photo row or the live row. Index 0 picks photoItems and any other index
 * liveItems. It points both currentList and slideList at that list, forces picture mode, and then
 * asks Activity_Home.openSlide for the clicked position with this listener's type.
 */
package com.app.utils;

import com.app.wallpaper.greetings.Activity.Activity_Home;

import adapter.ImageAdapter;

/** A click on the wallpaper (index 0) or live (index 1) row: slides through that row's list. */
public class RowItemClickListener implements ImageAdapter.OnItemClickListener {
    private final Activity_Home activity;
    private final String type;
    private final int index;

    public RowItemClickListener(Activity_Home activity, String type, int index) {
        this.activity = activity;
        this.type = type;
        this.index = index;
    }

    @Override
    public void onItemClick(int position) {
        // The shared fields are set before openSlide is called, so whatever openSlide starts sees
        // this row's list.
        AppData.currentList = AppData.slideList = index == 0 ? AppData.photoItems : AppData.liveItems;
        AppData.pageType = "P";
        Activity_Home.openSlide(activity, position, type);
    }
}
