// Stand-in for the Google Mobile Ads SDK's ad view: a plain solid box of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, AdSize size) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        // A fixed grey box: no ad is requested or drawn.
        setBackgroundColor(Color.LTGRAY);
    }
}
