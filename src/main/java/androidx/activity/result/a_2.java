/*
 * Joins four strings onto an existing StringBuilder and returns the text of the whole builder,
 * including anything it already held.
 */
package androidx.activity.result;

public final class a_2 {
    /** Appends the four strings to builder and returns its text. */
    public static String m(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
