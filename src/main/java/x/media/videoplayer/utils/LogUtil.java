/*
 * Info logger guarded by a constant switch, plus two shared static settings, the layout flag and
 * the sort code, that MainActivity writes.
 */
package x.media.videoplayer.utils;

import android.util.Log;

public class LogUtil {

    private static final boolean ISOPEN = true;
    public static boolean listLayout = true;


    public static int sort = 0;

    public static void i(String tag, String msg) {

        if (ISOPEN) {
            Log.i(tag, msg);

        }

    }
}
