/*
 * Runs the app by hand rather than asserting: it fills a fake media store from -Dvideos, starts
 * MainActivity, replays each -Dtaps entry with a main-looper idle after every step, then prints
 * the page, visible texts and log and saves screenshots. setUpVideos, current and dialog are
 * shared with MainActivityTest.
 */
package x.media.videoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.MediaStore.Video.Media;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.VideoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import x.media.videoplayer.activity.MainActivity;
import x.media.videoplayer.utils.Keys;

/**
 * The start, with Robolectric as the host: mvn -q test -Dtest=Launch [-Dwhat=N] [-Dvideos=DIR]
 * [-Dtaps=id,...]. The tap "swipe" drags the pager to the other page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Registers the media store stand-in and adds a row per file in dir, as the media scanner would. */
    public static void setUpVideos(File dir) {
        // Routes the app's queries on the media store authority to VideoStore; this must happen
        // before the activity starts querying.
        Robolectric.setupContentProvider(VideoStore.class, android.provider.MediaStore.AUTHORITY);
        // A null dir registers the store but adds no rows.
        for (File file : dir == null ? new File[0] : dir.listFiles()) {
            ContentValues row = new ContentValues();
            row.put(Media.DISPLAY_NAME, file.getName());
            row.put(Media.DATA, file.getPath());
            row.put(Media.SIZE, file.length());
            // The media store keeps date_added in seconds: a file modified at 2000000 ms gets
            // 2000.
            row.put(Media.DATE_ADDED, file.lastModified() / 1000);
            RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    /**
     * Asks the registry each time because a recreate replaces the resumed activity; throws
     * NoSuchElementException when none is resumed.
     */
    public static Activity current() {
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .iterator().next();
    }

    /** The dialog now open, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void run() throws Exception {
        String videos = System.getProperty("videos");
        setUpVideos(videos == null ? null : new File(videos));
        Intent intent = new Intent();
        if (System.getProperty("what") != null) {
            // Set only when -Dwhat is given; the tests show a WHAT of 5 opening on page 1.
            intent.putExtra(Keys.WHAT, Integer.parseInt(System.getProperty("what")));
        }
        // setup drives the activity through create, start and resume to visible; the idle then
        // runs posted work such as ad loads.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // With no -Dtaps the split yields one empty string, which the loop skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            ViewPager pager = current().findViewById(R.id.view_pager);
            if (tap.equals("swipe")) {
                pager.beginFakeDrag();
                // A drag of one full width: negative from page 0 moves to page 1, positive from
                // page 1 back to page 0.
                pager.fakeDragBy(pager.getCurrentItem() == 0 ? -pager.getWidth() : pager.getWidth());
                pager.endFakeDrag();
            } else if (!tap.isEmpty()) {
                // A tap names a view id in the app's package; it is found in the open dialog if
                // any, otherwise in the activity's window.
                View root = (dialog() != null ? dialog().getWindow() : current().getWindow()).getDecorView();
                root.findViewById(current().getResources().getIdentifier(tap, "id", "x.media.videoplayer"))
                        .performClick();
            }
            ShadowLooper.idleMainLooper();
        }
        System.out.println("page shown: " + ((ViewPager) current().findViewById(R.id.view_pager)).getCurrentItem());
        show(current().getWindow().getDecorView(), "target/screen.png");
        if (dialog() != null) {
            System.out.println("dialog:");
            show(dialog().getWindow().getDecorView(), "target/dialog.png");
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log: " + item.tag + ": " + item.msg);
        }
    }

    private static void show(View root, String png) throws Exception {
        // Measures and lays out again at the root's current bounds so views changed by taps are
        // placed before texts are read and pixels drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png);
    }

    /** Prints the text of each view on screen in order; (x) marks a checked button, ( ) another. */
    private static void printTexts(View view) {
        // A view with no visible area is skipped with its whole subtree.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            // Radio buttons and check boxes are TextViews too, so a checked Date button prints as
            // (x) Date.
            String mark = view instanceof CompoundButton ? ((CompoundButton) view).isChecked() ? "(x) " : "( ) " : "";
            System.out.println("  " + mark + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
