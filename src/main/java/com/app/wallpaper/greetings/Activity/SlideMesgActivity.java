/*
 * Shows the messages of AppData.currentList as swipeable pages. Each page is inflated from the
 * overlay layout, given a fixed dark background, and fills the auto text block with the item's
 * headline and message. The pager reads currentList live in getCount and instantiateItem, so the
 * list must be set before this screen starts and left unchanged while it shows. The first page
 * comes from the POSITION_ID extra, which defaults to 0.
 */
package com.app.wallpaper.greetings.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;

import model.ImageItem;

/** Pages through the messages of AppData.currentList, from POSITION_ID on. */
public class SlideMesgActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        viewPager = findViewById(R.id.image_slider);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return AppData.currentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageItem item = AppData.currentList.get(position);
                View page = LayoutInflater.from(SlideMesgActivity.this).inflate(R.layout.overlay, container, false);
                page.setBackgroundColor(0xFF37474F);
                // The auto block holds the headline and message views filled below, so it is made
                // visible on every page.
                page.findViewById(R.id.ll_auto).setVisibility(View.VISIBLE);
                ((TextView) page.findViewById(R.id.img_headline)).setText(item.headline);
                ((TextView) page.findViewById(R.id.img_mesg)).setText(item.message);
                // The page is added to the container here, as PagerAdapter requires of
                // instantiateItem, and is also the object returned.
                container.addView(page);
                return page;
            }
        });
        // Set after the adapter so there are pages to jump to. ViewPager limits an index past the
        // end to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION_ID", 0));
    }
}
