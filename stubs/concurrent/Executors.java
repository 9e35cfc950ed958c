// Stand-in for Glide's executors: DEFAULT runs its task on the main thread.
package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DEFAULT = task -> new Handler(Looper.getMainLooper()).post(task);
}
