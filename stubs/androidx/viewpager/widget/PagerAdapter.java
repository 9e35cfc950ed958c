// Stand-in for AndroidX ViewPager's PagerAdapter: builds pages for the ViewPager stand-in.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    /** Builds the page at position, adds it to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public void notifyDataSetChanged() {
        // Rebuilds the shown page at once; the real ViewPager asks getItemPosition first.
        if (pager != null) pager.showPage();
    }
}
