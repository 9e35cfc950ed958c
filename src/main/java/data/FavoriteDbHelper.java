/*
 * Opens favorite.db at version 1 and creates its one table, Favorite, on first use. findByUrl
 * reads every row whose imageurl equals the given url, in id order, back into ImageItem objects.
 * Columns are looked up by the names spelt in the CREATE statement, so a renamed column makes
 * getColumnIndexOrThrow throw.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.ImageItem;

/** The favourites database: one Favorite row per saved picture. */
public class FavoriteDbHelper extends SQLiteOpenHelper {
    public FavoriteDbHelper(Context context, int mode) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id autoincrements, so ordering by id, as findByUrl does, returns rows in insertion
        // order.
        db.execSQL("CREATE TABLE Favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, imagecatname TEXT,"
                + " imageurl TEXT, imagevip INTEGER, imgstyle TEXT, imgpatern INTEGER, imgautoimg TEXT,"
                + " imgheadline TEXT, imgmesg TEXT, imghlcolor INTEGER, imgbdcolor INTEGER,"
                + " imghlfont TEXT, imgbdfont TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The favourites saved under url. */
    public ArrayList<ImageItem> findByUrl(String url) {
        ArrayList<ImageItem> items = new ArrayList<>();
        // The url is bound to the ? placeholder rather than joined into the SQL. The null column
        // list selects every column. The cursor is closed by try-with-resources even if reading
        // throws.
        try (Cursor c = getReadableDatabase().query("Favorite", null, "imageurl = ?", new String[]{url},
                null, null, "id")) {
            // An unknown url leaves the loop at once and returns an empty list.
            while (c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.catName = c.getString(c.getColumnIndexOrThrow("imagecatname"));
                item.imageUrl = c.getString(c.getColumnIndexOrThrow("imageurl"));
                item.vip = c.getInt(c.getColumnIndexOrThrow("imagevip"));
                item.style = c.getString(c.getColumnIndexOrThrow("imgstyle"));
                item.pattern = c.getInt(c.getColumnIndexOrThrow("imgpatern"));
                item.autoImage = c.getString(c.getColumnIndexOrThrow("imgautoimg"));
                item.headline = c.getString(c.getColumnIndexOrThrow("imgheadline"));
                item.message = c.getString(c.getColumnIndexOrThrow("imgmesg"));
                item.headlineColor = c.getInt(c.getColumnIndexOrThrow("imghlcolor"));
                item.bodyColor = c.getInt(c.getColumnIndexOrThrow("imgbdcolor"));
                item.headlineFont = c.getString(c.getColumnIndexOrThrow("imghlfont"));
                item.bodyFont = c.getString(c.getColumnIndexOrThrow("imgbdfont"));
                // ImageItem fields with no column here, such as title and type, keep their
                // defaults, so type is "N".
                items.add(item);
            }
        }
        return items;
    }
}
