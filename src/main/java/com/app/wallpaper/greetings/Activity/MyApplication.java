/*
 * At process start, fills AppData with the server address, the store link, the current hour and
 * every content list from the raw JSON resource. Each top-level JSON key must equal a public
 * static field of AppData. Each array element is copied into an ImageItem by matching its keys to
 * ImageItem's public field names. Any failure stops start-up with an IllegalStateException.
 * AppData.ready is set only after every list has loaded.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Application;

import com.AngleApp.GutenMorgenUndGuteNacht.WunschtBotschaften.R;
import com.app.utils.AppData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Scanner;

import data.AppSession;
import model.ImageItem;

/** Loads the content data into AppData when the app starts. */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppData.serverUrl = AppData.baseUrl = getString(R.string.server_url);
        AppData.appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // The hour is taken once at start, so it does not change while the process lives.
        AppData.hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        try (InputStream in = getResources().openRawResource(R.raw.content)) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            JSONObject content = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // Each key names the AppData list it fills.
            for (Iterator<String> keys = content.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // set(null, ...) writes a static field. A key with no matching field, or one whose
                // field is not a list, throws and aborts loading.
                AppData.class.getField(key).set(null, items(content.getJSONArray(key)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the content data", e);
        }
        AppData.ready = true;
    }

    /** The bytes the app has received in its sessions. */
    public long getSessionData() {
        return AppSession.INSTANCE.receivedBytes();
    }

    private static ArrayList<ImageItem> items(JSONArray array) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            ImageItem item = new ImageItem();
            for (Field field : ImageItem.class.getFields()) {
                // Keys the object lacks keep the field's default, so autoImage and type stay "N",
                // and extra JSON keys are ignored. A value of the wrong JSON type, such as a
                // string for vip, makes set throw.
                if (object.has(field.getName())) field.set(item, object.get(field.getName()));
            }
            items.add(item);
        }
        return items;
    }
}
