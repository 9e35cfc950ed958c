/*
 * Builds fixed-size square cells for a RecyclerView from a list of ImageItem. In "message" mode
 * each cell is a padded TextView showing the item's message. In any other mode it is a
 * centre-cropped ImageView, handed the item's address from AppData.pictureUrl. The mode string is
 * checked both when a cell is created and when it is bound, so the view cast in onBindViewHolder
 * always matches the view made in onCreateViewHolder. Each bind installs a click handler that
 * reports the bound position to clickListener.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppData;
import com.bumptech.glide.b_2;

import java.util.ArrayList;

import model.ImageItem;

/**
 * The items of a row or list: in "gallery" mode each item's picture, in "message" mode its
 * message text. A click on an item tells clickListener its position.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public and not final, so it can be assigned after construction. It must be non-null before
     * any cell is clicked, because the handler calls it without a check.
     */
    public OnItemClickListener clickListener;
    private final Context context;
    private final String mode;
    private final ArrayList<ImageItem> items;

    public ImageAdapter(Context context, String mode, ArrayList<ImageItem> items, OnItemClickListener clickListener) {
        this.context = context;
        this.mode = mode;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell side is 120 density-independent pixels in real pixels. For example, density 2.0
        // gives 240 px, and the text padding below is a tenth of that, 24 px on each side.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        View view;
        if (mode.equals("message")) {
            TextView text = new TextView(context);
            text.setPadding(size / 10, size / 10, size / 10, size / 10);
            view = text;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = image;
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageItem item = items.get(position);
        if (mode.equals("message")) {
            ((TextView) holder.itemView).setText(item.message);
        } else {
            // The ImageView cast holds because a non-"message" adapter only ever creates ImageView
            // cells.
            b_2.c(context).c(context).m(AppData.pictureUrl(item)).A((ImageView) holder.itemView);
        }
        // The lambda captures the position of this bind. The handler is replaced on every rebind,
        // so a recycled cell reports its newest position.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
