// Stand-in for Glide's disk cache strategy, the one value the app passes.
package cache;

public enum CacheStrategy {
    PRESET
}
