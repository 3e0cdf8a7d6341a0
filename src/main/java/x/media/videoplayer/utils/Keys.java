/*
 * String constants used as keys, including the intent extra that MainActivity reads.
 */
package x.media.videoplayer.utils;

public class Keys {

    public static final String WHAT = "what";
    public static final String UI_INTENT = "ui_intent";

    public static final String CURRENT_MODE = "current_mode";
}
