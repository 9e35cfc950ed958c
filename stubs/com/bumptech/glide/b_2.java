// Stand-in for Glide's entry point, under the name the app calls it by: c(context) starts a
// request for that context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static p_2 c(Context context) {
        return new p_2();
    }
}
