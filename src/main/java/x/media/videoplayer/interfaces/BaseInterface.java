/*
 * Two setup hooks, one for views and one for data, that screens implement.
 */
package x.media.videoplayer.interfaces;

public interface BaseInterface {
    void initView();
    void initData();
}
