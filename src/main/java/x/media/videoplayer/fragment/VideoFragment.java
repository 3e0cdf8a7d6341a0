/*
 * Queries the external video store on every view creation for each video's id and name, in the
 * SORT_ORDERS entry chosen by the shared LogUtil.sort, and binds the names to one-line rows.
 * Subclasses change only the layout.
 */
package x.media.videoplayer.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video.Media;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SimpleCursorAdapter;

import x.media.videoplayer.R;
import x.media.videoplayer.utils.LogUtil;

/**
 * Page 0: the device's videos as a list, by display name, in the order LogUtil.sort picks.
 */
public class VideoFragment extends Fragment {
    /**
     * Indexed by LogUtil.sort: 0 name A to Z, 1 date added newest first, 2 size largest first.
     */
    static final String[] SORT_ORDERS = {Media.DISPLAY_NAME + " COLLATE NOCASE",
            Media.DATE_ADDED + " DESC", Media.SIZE + " DESC"};

    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbsListView videos = (AbsListView) inflater.inflate(getLayoutId(), container, false);
        // _ID is fetched because CursorAdapter needs an _id column; COLLATE NOCASE puts C.mp4
        // after b.mp4, and a sort index outside 0 to 2 throws.
        Cursor cursor = getContext().getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[]{Media._ID, Media.DISPLAY_NAME}, null, null, SORT_ORDERS[LogUtil.sort]);
        // Flags 0 register no content observer, so the rows stay as queried until the view is
        // built again.
        videos.setAdapter(new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_1,
                cursor, new String[]{Media.DISPLAY_NAME}, new int[]{android.R.id.text1}, 0));
        return videos;
    }
}
