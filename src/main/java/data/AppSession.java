/*
 * Counts bytes received by the app's UID across start/stop sessions, using TrafficStats. Each
 * finished session's difference is added to a running total. stop does nothing when not running,
 * so a second stop never counts twice. Calling start while running resets the baseline without
 * adding the bytes counted so far.
 */
package data;

import android.content.Context;
import android.net.TrafficStats;

/** A usage session: counts the bytes the app receives between start and stop. */
public final class AppSession {
    public static final AppSession INSTANCE = new AppSession();
    public boolean stopped = true;
    private int uid;
    private long startBytes;
    private long received;

    public void start(Context context) {
        uid = context.getApplicationInfo().uid;
        startBytes = TrafficStats.getUidRxBytes(uid);
        stopped = false;
    }

    public void stop() {
        if (stopped) return;
        received += TrafficStats.getUidRxBytes(uid) - startBytes;
        stopped = true;
    }

    /** The bytes received in the sessions so far, the running one included. */
    public long receivedBytes() {
        // For example, with received 100, baseline 1000 and the counter now at 1250, a running
        // session reports 350.
        return stopped ? received : received + TrafficStats.getUidRxBytes(uid) - startBytes;
    }
}
