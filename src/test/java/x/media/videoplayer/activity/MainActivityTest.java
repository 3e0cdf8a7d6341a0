/*
 * Drives MainActivity under Robolectric and checks that page, layoutselect image and
 * LogUtil.listLayout stay in step, that refresh recreates it in Spanish, the sort dialog, the ads
 * and the list rows against a fake media store. LogUtil and MainActivity keep static state across
 * activities, so reset restores it before every test.
 */
package x.media.videoplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import x.media.videoplayer.Launch;
import x.media.videoplayer.R;
import x.media.videoplayer.utils.Keys;
import x.media.videoplayer.utils.LogUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        LogUtil.sort = 0;
        LogUtil.listLayout = true;
        MainActivity.flagName = MainActivity.flagDate = MainActivity.flagSize = false;
    }

    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private MainActivity start() {
        // An empty store is registered so the pages' queries still reach VideoStore.
        Launch.setUpVideos(null);
        return start(null);
    }

    /** The page shown, the layoutselect image and LogUtil.listLayout agree. */
    private void assertPage(MainActivity activity, int page) {
        assertEquals(page, activity.mViewPager.getCurrentItem());
        // Page 1 goes with listLayout true and the four-grid image, page 0 with false and the list
        // image.
        assertEquals(page == 1, LogUtil.listLayout);
        int image = page == 0 ? R.drawable.list : R.drawable.fourgridlayout;
        // sameAs compares pixels, so a freshly decoded bitmap can match the one the drawable
        // holds.
        assertTrue(((BitmapDrawable) activity.layoutselect.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(activity.getResources(), image)));
    }

    private RadioButton radio(int id) {
        // Only the latest showing dialog is searched; with none open this throws
        // NullPointerException.
        return Launch.dialog().findViewById(id);
    }

    @Test
    public void startsOnPage0OrWithWhatOnPage1() {
        assertPage(start(), 0);
        assertPage(start(new Intent().putExtra(Keys.WHAT, 5)), 1);
    }

    @Test
    public void layoutselectFlipsPageImageAndFlag() {
        MainActivity activity = start();
        activity.layoutselect.performClick();
        assertPage(activity, 1);
        activity.layoutselect.performClick();
        assertPage(activity, 0);
    }

    @Test
    public void swipeChangesImageAndNextClickFlipsBack() {
        MainActivity activity = start();
        activity.layoutselect.performClick();
        // Setting the page directly stands in for a swipe: image and flag must follow it, and the
        // next click must flip from the page now shown.
        activity.mViewPager.setCurrentItem(0);
        assertPage(activity, 0);
        activity.layoutselect.performClick();
        assertPage(activity, 1);
    }

    @Test
    public void refreshSwitchesToSpanish() {
        MainActivity first = start();
        first.refresh.performClick();
        ShadowLooper.idleMainLooper();
        // refresh replaces the activity, so the resumed one is fetched again and its strings come
        // from Spanish resources.
        assertNotSame(first, Launch.current());
        assertEquals("Nombre", Launch.current().getString(R.string.sort_name));
    }

    @Test
    public void sortDialogPicksKeepsAndClearsTheChoice() {
        start().reload.performClick();
        assertEquals("Date", radio(R.id.radioButton2).getText().toString());
        radio(R.id.radioButton2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, LogUtil.sort);
        assertEquals(null, Launch.dialog());

        ((MainActivity) Launch.current()).reload.performClick();
        assertEquals("Fecha", radio(R.id.radioButton2).getText().toString());
        assertTrue(radio(R.id.radioButton2).isChecked());
        // Reopened, the dialog shows the earlier pick checked; clicking that checked button again
        // clears it, leaving none of the three checked.
        radio(R.id.radioButton2).performClick();
        for (int id : new int[]{R.id.radioButton1, R.id.radioButton2, R.id.radioButton3}) {
            assertFalse(radio(id).isChecked());
        }
    }

    @Test
    public void adsLoadAndInterstitialShowsAfterEachRecreate() {
        MainActivity activity = start();
        // The banner stub shows Ad plus the placement id it was built with once its posted load
        // has run.
        AdView banner = (AdView) activity.adViewContainer.getChildAt(0);
        assertEquals("Ad BANNER_PLACEMENT_ID", banner.getText().toString());
        activity.refresh.performClick();
        ShadowLooper.idleMainLooper();
        // The interstitial stub logs one line per show, so 2 covers the first start and the
        // recreated activity.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    /** Three videos whose orders by name, date added and size all differ. */
    private MainActivity startWithVideos() throws Exception {
        // Each row is name, size in bytes, last-modified seconds. By name ignoring case: a, b, C;
        // by date newest first: C (3000), b (2000), a (1000); by size largest first: b (3), a (2),
        // C (1).
        String[][] videos = {{"b.mp4", "3", "2000"}, {"C.mp4", "1", "3000"}, {"a.mp4", "2", "1000"}};
        for (String[] video : videos) {
            File file = folder.newFile(video[0]);
            Files.write(file.toPath(), new byte[Integer.parseInt(video[1])]);
            file.setLastModified(Long.parseLong(video[2]) * 1000);
        }
        Launch.setUpVideos(folder.getRoot());
        return start(null);
    }

    private AbsListView page(int page) {
        return (AbsListView) ((MainActivity) Launch.current()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).getView();
    }

    /** The texts that a page's rows show, in order. */
    private List<String> names(int page) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page(page).getCount(); i++) {
            // Row views are built from the adapter directly, so rows off screen are counted too.
            names.add(((TextView) page(page).getAdapter().getView(i, null, page(page))).getText().toString());
        }
        return names;
    }

    @Test
    public void listPageShowsVideosByName() throws Exception {
        startWithVideos();
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "C.mp4"), names(0));
    }

    @Test
    public void gridPageFollowsTheSortPicked() throws Exception {
        // Set before start so the first query of both pages already sorts by date added.
        LogUtil.sort = 1;
        startWithVideos().reload.performClick();
        assertEquals(Arrays.asList("C.mp4", "b.mp4", "a.mp4"), names(1));
        assertEquals(2, ((GridView) page(1)).getNumColumns());
        radio(R.id.radioButton3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("b.mp4", "a.mp4", "C.mp4"), names(1));
    }

    @Test
    public void emptyStoreGivesEmptyPages() {
        start();
        assertEquals(Arrays.asList(), names(0));
        assertEquals(Arrays.asList(), names(1));
    }
}
