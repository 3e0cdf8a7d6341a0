/*
 * Only the layout differs, so both pages always run the same query in the same order.
 */
package x.media.videoplayer.fragment;

import x.media.videoplayer.R;

/**
 * Page 1: the same videos as VideoFragment, in a grid of two columns.
 */
public class VideoFragment2 extends VideoFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video2;
    }
}
