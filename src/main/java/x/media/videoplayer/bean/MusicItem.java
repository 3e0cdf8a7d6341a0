/*
 * Declares an empty type with no fields or methods.
 */
package x.media.videoplayer.bean;

public class MusicItem {
}
