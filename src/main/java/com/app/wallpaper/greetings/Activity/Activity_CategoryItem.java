/*
 * Builds the category screen from shared state. The toolbar title is AppData.catName, and a
 * vertical list shows AppData.catItems through ImageAdapter, in message mode when AppData.pageType
 * is "M". A click points currentList at catItems and starts the message or picture slide screen,
 * with the clicked index as POSITION_ID.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;

import adapter.ImageAdapter;

/** Shows AppData.catItems under catName; a click opens the slide screen there, on that list. */
public class Activity_CategoryItem extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(AppData.catName);
        // Read once at creation. It picks both the cell kind and the slide screen a click opens,
        // so the two always agree.
        boolean messages = AppData.pageType.equals("M");
        RecyclerView list = findViewById(R.id.rv_category);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ImageAdapter(this, messages ? "message" : "gallery", AppData.catItems, position -> {
            // Set at click time rather than at creation, so the slide screen pages through the
            // list shown here even if another screen changed currentList in between.
            AppData.currentList = AppData.catItems;
            Intent intent = new Intent(this, messages ? SlideMesgActivity.class : SlideImageActivity.class);
            intent.putExtra("POSITION_ID", position);
            Activity_Home.startActivityLogged(this, intent);
        }));
    }
}
