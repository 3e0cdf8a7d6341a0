/*
 * Callbacks that a screen implements to show a MusicItem and to handle release.
 */
package x.media.videoplayer.interfaces;

import x.media.videoplayer.bean.MusicItem;

/**
 * 显示音频的UI的接口---和activity进行交互的
 */
public interface AudioUI {
    public void updateUI(MusicItem musicItem );

    public void onRelease();

}
