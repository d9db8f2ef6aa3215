/*
 * Tests which ad slots each screen loads. Before each test, AdsShadows' records are cleared,
 * InitService runs, and every slot listed below is stored as an ADMOB unit. Each test then opens
 * screens and reads the load events recorded per slot id. In these runs no ad fills, so each load
 * ends in ads_error, which lets the tests check the failure paths. tearDown drops the cached ad
 * config and resets the workout state shared between screens.
 */
package chest.training.exercise.ads;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import chest.training.exercise.AdsShadows;
import chest.training.exercise.AppTestRunner;
import chest.training.exercise.AppTestSupport;
import chest.training.exercise.ChestApplication;
import chest.training.exercise.R;
import chest.training.exercise.data.database.AdMobConfig;
import chest.training.exercise.service.PlayerService;
import chest.training.exercise.ui.action.WorkoutDetailsActivity;
import chest.training.exercise.ui.action.WorkoutMainActivity;
import chest.training.exercise.ui.action.session.WorkoutState;
import chest.training.exercise.ui.main.MainActivity;
import chest.training.exercise.ui.splash.StartUpActivity;
import chest.training.exercise.util.PrefsManager;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = {"com.appsflyer", "history.winter.summer"},
        shadows = {AdsShadows.AppsFlyer.class, AdsShadows.Ads.class})
public class AdSlotsTest {
    // A field initializer, so each test instance gets the application that the runner created for
    // that test.
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdsShadows.reset();
        // Consumes the InitService start queued by onCreate, and fails the test if there was none.
        AppTestSupport.runInitService();
        // As ChestApplication stores each ad position that the server lists.
        for (String slot : new String[]{"all_banner", "openapp_inter", "return_inter", "pause_native", "rest_native"}) {
            // For example, all_banner gets "ADMOB,unit-all_banner", so every slot has a unit to
            // load.
            PrefsManager.getInstance().putString(slot, "ADMOB,unit-" + slot);
        }
    }

    @After
    public void tearDown() {
        ChestApplication.setAdConfig(null);
        WorkoutState.getInstance().reset();
    }

    @Test
    public void mainBannerLoadsAndHidesWhenNoAdFills() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the failed banner load come back; the failure hides the banner layout.
        AppTestSupport.idle();
        assertEquals(asList("Banner ads_loading", "Banner ads_error"), AdsShadows.adEvents("all_banner"));
        assertEquals(View.GONE, main.findViewById(R.id.banner_layout).getVisibility());
    }

    @Test
    public void openAppInterstitialLoadsByItsChanceAndItsFailureClosesTheStartScreen() {
        // the config DataService stores, read when none is cached
        ChestApplication.setAdConfig(null);
        // With a frequency of 0 the start screen finishes at once and never loads the open-app
        // interstitial.
        PrefsManager.getInstance().putString("ADS_CONFIG", "{\"openapp_frequency\":0}");
        Activity skipped = Robolectric.buildActivity(StartUpActivity.class, new Intent(app, StartUpActivity.class)).setup().get();
        assertTrue(skipped.isFinishing());
        assertEquals(Collections.emptyList(), AdsShadows.adEvents("openapp_inter"));

        ChestApplication.setAdConfig(null);
        PrefsManager.getInstance().putString("ADS_CONFIG", ""); // none stored: the defaults, openapp 100
        Activity start = Robolectric.buildActivity(StartUpActivity.class, new Intent(app, StartUpActivity.class)).create().start().get();
        // With the default config the screen stays open while the interstitial loads.
        assertFalse(start.isFinishing());
        AppTestSupport.idle();
        assertEquals(asList("Interstitial ads_loading", "Interstitial ads_error"), AdsShadows.adEvents("openapp_inter"));
        // The load error is what closes the screen.
        assertTrue(start.isFinishing());
        // the app-wide interstitial is loaded either way
        assertEquals(asList("Interstitial ads_loading", "Interstitial ads_error", "Interstitial ads_loading", "Interstitial ads_error"),
                AdsShadows.adEvents("return_inter"));
    }

    @Test
    public void workoutLoadsBothNativeSlotsAndNoBannerAtZeroFrequency() {
        // getAdConfig returns the object itself, so this change holds until tearDown clears it.
        // Zero keeps the workout screen from loading a banner.
        ChestApplication.getAdConfig().bannertrainingFrequency = 0;
        // Every media source reports a 1000 ms duration and prepares with no delay, so the player
        // never fails.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Binding to PlayerService returns the binder of a real, created service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                Robolectric.buildService(PlayerService.class).create().get().onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.day_layout).performClick();
        Activity details = Robolectric.buildActivity(WorkoutDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.idle();
        // Drops the events from the earlier screens, so the asserts below see only the workout
        // screen's loads.
        AdsShadows.events.clear();
        details.findViewById(R.id.button_start).performClick();
        Robolectric.buildActivity(WorkoutMainActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        AppTestSupport.idle();
        assertEquals(asList("Native ads_loading", "Native ads_error"), AdsShadows.adEvents("pause_native"));
        assertEquals(asList("Native ads_loading", "Native ads_error"), AdsShadows.adEvents("rest_native"));
        assertEquals(Collections.emptyList(), AdsShadows.adEvents("all_banner"));
    }

    @Test
    public void onlyAnAdmobPairStoredUnderTheSlotKeyGivesAUnitToLoad() {
        String[] slot = app.getResources().getStringArray(R.array.all_banner);
        // Of the five stored values, only the last, a two-part ADMOB pair, yields a unit. Empty,
        // missing-unit, other-network and three-part values yield none.
        for (String stored : new String[]{"", "ADMOB,", "OTHER,unit", "ADMOB,a,b", "ADMOB,unit"}) {
            PrefsManager.getInstance().putString("all_banner", stored);
            new BannerAd(app, slot).load(null);
        }
        // resolveAdUnit reads the last stored value, "ADMOB,unit".
        assertEquals("unit", AdMobConfig.resolveAdUnit("all_banner"));
        // Just one loading event: only the last of the five loads had a unit to load.
        assertEquals(asList("Banner ads_loading"), AdsShadows.adEvents("all_banner"));
    }
}
