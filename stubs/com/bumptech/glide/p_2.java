// Stand-in for a Glide request, under the name the app calls it by, with the members the app
// calls. It really loads: fetches the address off the main thread, decodes it with
// BitmapFactory, and hands the bitmap (or the failure) back on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;

import cache.CacheStrategy;
import concurrent.Executors;

public class p_2 {
    /** Told of the result as well as the view the picture goes into. */
    public interface Listener {
        void onResourceReady(Bitmap bitmap);

        void onLoadFailed(Exception e);
    }

    /** Takes the picture instead of a view. */
    public interface Target {
        void onResourceReady(Bitmap bitmap);

        void onLoadFailed(Exception e);
    }

    private String address;
    private Listener listener;

    /** The request's context; loads are not tied to a lifecycle here. */
    public p_2 c(Context context) {
        return this;
    }

    /** Loads as a bitmap, which this stand-in always does. */
    public p_2 a() {
        return this;
    }

    /** The address to load. */
    public p_2 m(String address) {
        this.address = address;
        return this;
    }

    /** The address to load, for a bitmap request. */
    public p_2 D(String address) {
        return m(address);
    }

    public p_2 C(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** Disk cache strategy; nothing is cached here. */
    public p_2 e(CacheStrategy strategy) {
        return this;
    }

    /** Skip memory cache; nothing is cached here. */
    public p_2 q(boolean skip) {
        return this;
    }

    /** Transformation options; the picture is used as it is. */
    public p_2 f() {
        return this;
    }

    /** Builds the options; the request holds them already. */
    public p_2 b() {
        return this;
    }

    /** Loads into view, then tells the listener. */
    public void A(ImageView view) {
        // Nothing here cancels an earlier load into the same view, as Glide does, so when loads
        // overlap, the one that finishes last sets the picture.
        B(new Target() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e) {
            }
        }, listener, this, Executors.DEFAULT);
    }

    /** Loads into target, telling listener too, on executor. */
    public void B(Target target, Listener listener, p_2 options, Executor executor) {
        load(executor, new Target() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                target.onResourceReady(bitmap);
                if (listener != null) listener.onResourceReady(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e) {
                target.onLoadFailed(e);
                if (listener != null) listener.onLoadFailed(e);
            }
        });
    }

    private void load(Executor executor, Target target) {
        // The address is read when the load starts, so a later m call does not change this load.
        final String from = address;
        // Each load gets its own thread, with no cache; Glide runs loads on its own thread pools
        // and caches the results.
        new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try (InputStream in = new URL(from).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) error = new IOException("Cannot decode " + from);
            } catch (IOException e) {
                error = e;
            }
            final Bitmap loaded = bitmap;
            final Exception failure = error;
            executor.execute(() -> {
                if (loaded != null) target.onResourceReady(loaded);
                else target.onLoadFailed(failure);
            });
        }).start();
    }
}
