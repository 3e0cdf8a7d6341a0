/*
 * Main screen that shows a two-page ViewPager of video fragments, with a toolbar icon that flips
 * between the pages, a sort dialog, a banner ad and an interstitial ad. initData fills the pager
 * and picks the start page from the Keys.WHAT extra. The page listener and the icon click keep the
 * page, the icon and LogUtil.listLayout in step: page 0 shows the list icon with listLayout false,
 * and page 1 shows the grid icon with listLayout true. A sort pick is stored in LogUtil.sort and
 * in static flags, and then the activity recreates itself through setLocale.
 */
package x.media.videoplayer.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import x.media.videoplayer.R;
import x.media.videoplayer.adapter.FragmentAdapter;
import x.media.videoplayer.base.BaseActivity;
import x.media.videoplayer.fragment.VideoFragment;
import x.media.videoplayer.fragment.VideoFragment2;
import x.media.videoplayer.utils.Keys;
import x.media.videoplayer.utils.LogUtil;

public class MainActivity extends BaseActivity {
    /**
     * Holds the pages in the order they are added, so VideoFragment is page 0 and VideoFragment2
     * is page 1.
     */
    FragmentAdapter fragmentAdapter;
    /**
     * At most one of the three flags is true; all false means nothing has been picked yet.
     * Static so the picks survive recreate(), which setLocale triggers; each new MainActivity instance
     * reads the same values.
     */
    static boolean flagName = false;
    static boolean flagDate = false;
    static boolean flagSize = false;

    /**
     * Rebound each time showSortDialog inflates a new dialog layout, and the click listeners read
     * these fields.
     */
    RadioButton rdbtnName;
    RadioButton rdbtnDate;
    RadioButton rdbtnSize;
    /**
     * Kept so that a radio button's handler can close the dialog that contains it.
     */
    AlertDialog dialog;
    @Bind(R.id.layoutselect)
    ImageView layoutselect;
    @Bind(R.id.refresh)
    ImageView refresh;
    @Bind(R.id.reload)
    ImageView reload;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private InterstitialAd mInterstitialAd;
    private AdView adView;
    RelativeLayout adViewContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Writes the given language into the app resources' configuration, then recreate() rebuilds
     * the activity so every view reloads its strings. The static sort flags survive this, but
     * instance fields are rebuilt.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        recreate();
    }

    @Override
    public void initView() {

        // Exceptions raised while building the sort dialog are printed rather than thrown, so a
        // failure leaves the screen as it was.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showSortDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Applies the "es" locale, which also recreates the activity and runs its setup again.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocale("es");
            }
        });


        // The banner takes its ad unit id from string resources and has a fixed 320x50 size. It is
        // kept in a field so onDestroy can release it.
        adView = new AdView(this, getResources().getString(R.string.fb_banner_ad_unit), AdSize.BANNER_320_50);

        // Find the Ad Container
        adViewContainer = findViewById(R.id.fb_ads);

        // Add the ad view to your activity layout
        adViewContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Every callback is empty, so load errors, clicks and impressions do not change the
        // screen.
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Instantiate an InterstitialAd object.
        mInterstitialAd = new InterstitialAd(this);

        // Set the AdUnitId.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial_ad_unit));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);

        // Set Ad Listener to use the callbacks below
        mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            // Shows the interstitial as soon as it finishes loading. Nothing else in this class
            // shows it.
            @Override
            public void onAdLoaded() {
                // Call show() in onAdLoaded to show the ad when it's ready.
                mInterstitialAd.show();

            }
        });

        layoutselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: listLayout is true while the grid icon and page 1 are showing. The
                // click clears the flag, swaps in the list icon and moves to page 0. That page
                // change also fires onPageSelected, which sets the same values again.
                if (LogUtil.listLayout) {
                    LogUtil.listLayout = false;
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.list);
                    layoutselect.setImageBitmap(icon);
                    mViewPager.setCurrentItem(0);

                } else {

                    LogUtil.listLayout = true;
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.fourgridlayout);
                    layoutselect.setImageBitmap(icon);
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }


    /**
     * Builds a dialog with three radio buttons for name, date and size, and pre-checks the saved
     * pick. Each button stores and applies a new pick, while clicking the current pick clears it.
     */
    public void showSortDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);


        rdbtnName = dialogView.findViewById(R.id.radioButton1);
        rdbtnDate = dialogView.findViewById(R.id.radioButton2);
        rdbtnSize = dialogView.findViewById(R.id.radioButton3);

        // The date flag is checked first, so if several flags were ever set, that button wins.
        if (flagDate) {
            rdbtnDate.setChecked(true);
        } else if (flagName) {
            rdbtnName.setChecked(true);
        } else if (flagSize) {
            rdbtnSize.setChecked(true);
        }

        // Clicking a RadioButton leaves it checked, so the outer test passes. Example: with
        // flagDate set, clicking name sets sort to 0, applies the locale, closes the dialog and
        // moves the flag to name. Clicking name again clears flagName and unchecks all three
        // buttons, but LogUtil.sort stays 0.
        rdbtnName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (rdbtnName.isChecked()) {
                    if (!flagName) {
                        rdbtnName.setChecked(true);
                        rdbtnDate.setChecked(false);
                        rdbtnSize.setChecked(false);
                        LogUtil.sort = 0;
                        // recreate() returns without ending this call, so the flag updates below
                        // still run. Because the flags are static, the new instance sees them.
                        setLocale("es");
                        dialog.dismiss();
                        flagName = true;
                        flagDate = false;
                        flagSize = false;

                    } else {
                        flagName = false;
                        rdbtnName.setChecked(false);
                        rdbtnDate.setChecked(false);
                        rdbtnSize.setChecked(false);
                    }
                }
            }
        });

        rdbtnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rdbtnDate.isChecked()) {
                    if (!flagDate) {
                        rdbtnDate.setChecked(true);
                        rdbtnName.setChecked(false);
                        rdbtnSize.setChecked(false);
                        // Sort code 1 stands for date; the name and size handlers use 0 and 2.
                        LogUtil.sort = 1;
                        setLocale("es");
                        dialog.dismiss();
                        flagDate = true;
                        flagName = false;
                        flagSize = false;
                    } else {
                        flagDate = false;
                        rdbtnDate.setChecked(false);
                        rdbtnName.setChecked(false);
                        rdbtnSize.setChecked(false);
                    }

                }
            }
        });

        rdbtnSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rdbtnSize.isChecked()) {
                    if (!flagSize) {
                        rdbtnName.setChecked(false);
                        rdbtnDate.setChecked(false);
                        rdbtnSize.setChecked(true);
                        LogUtil.sort = 2;
                        setLocale("es");
                        dialog.dismiss();
                        flagName = false;
                        flagDate = false;
                        flagSize = true;
                    } else {
                        flagSize = false;
                        rdbtnName.setChecked(false);
                        rdbtnDate.setChecked(false);
                        rdbtnSize.setChecked(false);
                    }
                }
            }
        });

        // The listeners above refer to dialog, but they only use it on click, and by then this
        // assignment has run.
        dialog = dialogBuilder.create();
        dialog.show();


    }

    @Override
    public void initData() {
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.addItem(new VideoFragment());
        fragmentAdapter.addItem(new VideoFragment2());
        mViewPager.setAdapter(fragmentAdapter);

        // Registered before the setCurrentItem calls below, so swipes and programmatic moves to a
        // different page both update the icon through changeSelectedIndicator.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeSelectedIndicator(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without the Keys.WHAT extra (default -1), the screen starts on page 0 with the list
        // icon. Any other value opens page 1 with the grid icon.
        int what = getIntent().getIntExtra(Keys.WHAT, -1);
        if (what == -1) {
            // The pager already sits on page 0, so setCurrentItem(0) fires no page change, and the
            // indicator has to be set directly here.
            changeSelectedIndicator(true);
            mViewPager.setCurrentItem(0);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.list);
            layoutselect.setImageBitmap(icon);


        } else {
            // Moving from page 0 to page 1 fires onPageSelected(1), which sets listLayout to true.
            // The icon is then set here as well.
            mViewPager.setCurrentItem(1);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.fourgridlayout);
            layoutselect.setImageBitmap(icon);
        }
    }

    /**
     * true shows the list icon and false shows the four-grid icon; LogUtil.listLayout follows.
     */
    public void changeSelectedIndicator(boolean listIcon) {
        // Example: changeSelectedIndicator(true) on page 0 leaves listLayout false, the same
        // pairing that the icon click produces.
        LogUtil.listLayout = !listIcon;

        if (listIcon) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.list);
            layoutselect.setImageBitmap(icon);
        } else {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.fourgridlayout);
            layoutselect.setImageBitmap(icon);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down. adView is created in initView, so
        // this relies on initView having run.
        adView.destroy();
        super.onDestroy();
    }
}
