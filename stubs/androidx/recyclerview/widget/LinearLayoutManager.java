// Stand-in for AndroidX RecyclerView's LinearLayoutManager: holds the orientation that
// RecyclerView lays its items out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    int orientation = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // No check here; AndroidX's setOrientation throws IllegalArgumentException for anything
        // but HORIZONTAL or VERTICAL.
        this.orientation = orientation;
    }
}
