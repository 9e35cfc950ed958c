// Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which SDK 35 lacks, so
// WallpaperManager can't load in tests without it. Test class path only.
package android.app.wallpaper;

/**
 * Needs no members: loading requires only that this name resolves.
 */
public final class WallpaperDescription {
}
