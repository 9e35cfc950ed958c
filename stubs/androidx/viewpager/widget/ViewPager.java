// Stand-in for AndroidX ViewPager: shows the adapter's current page only, with no swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        currentItem = 0;
        showPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Clamps item to the pages there are, and tells the listener when the page changes. */
    public void setCurrentItem(int item) {
        int page = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (page == currentItem) return;
        currentItem = page;
        showPage();
        if (listener != null) listener.onPageSelected(page);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    void showPage() {
        // Old pages go without destroyItem and only the current one is built; the real ViewPager
        // calls destroyItem and keeps a neighbour each side.
        removeAllViews();
        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
        if (adapter.getCount() > 0) adapter.instantiateItem(this, currentItem);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
