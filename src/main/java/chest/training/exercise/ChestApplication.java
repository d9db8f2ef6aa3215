/*
 * Application entry point that wires up the app's shared services. onCreate fetches ad-unit ids
 * from the server into preferences and starts AppsFlyer attribution. Only in the main process does
 * it initialise the ad manager, copy and open the two greenDAO databases, start InitService and
 * register itself for activity lifecycle callbacks. Static state then serves the rest of the app:
 * the singleton instance, a lazily built ad configuration, one shared return interstitial that
 * reloads itself after each close, and a started-activity counter behind isInForeground. initTts
 * must run before speak or stopSpeaking do anything.
 */
package chest.training.exercise;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import chest.training.exercise.ads.AdNetwork;
import chest.training.exercise.ads.InterstitialAd;
import chest.training.exercise.ads.core.AdListener;
import chest.training.exercise.base.ErrorConsumer;
import chest.training.exercise.base.NoOpConsumer;
import chest.training.exercise.data.bus.EventBus;
import chest.training.exercise.data.database.DatabaseUpgradeHelper;
import chest.training.exercise.data.local.gen.DaoMaster;
import chest.training.exercise.data.local.gen.DaoSession;
import chest.training.exercise.net.ApiClient;
import chest.training.exercise.net.ServerService;
import chest.training.exercise.net.model.AdIdsModel;
import chest.training.exercise.net.model.AdsConfigModel;
import chest.training.exercise.net.response.AdsConfigListResponse;
import chest.training.exercise.service.InitService;
import chest.training.exercise.util.AppInfo;
import chest.training.exercise.util.DisposeUtils;
import chest.training.exercise.util.FileUtils;
import chest.training.exercise.util.Logger;
import chest.training.exercise.util.PrefsManager;
import chest.training.exercise.util.TtsManager;
import chest.training.exercise.analytics.EventTracker;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;

import history.winter.summer.AdManager;
import history.winter.summer.FloatSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public class ChestApplication
        extends MultiDexApplication
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared return interstitial; loadInterstitial replaces it and showInterstitial reads it.
     */
    public  static InterstitialAd              interstitialAd;
    /**
     * Cached ad configuration. getAdConfig fills it on first use and setAdConfig replaces it, so
     * passing null makes the next getAdConfig read preferences again.
     */
    public static AdsConfigModel                   adConfig;
    /**
     * Database: fitness-db
     */
    private        DaoSession                      fitnessDb;
    /**
     * Database: chest-sports-db
     */
    private        DaoSession                      sportsDb;
    /**
     * Engine used by speak and stopSpeaking; it stays null until initTts succeeds.
     */
    private        TextToSpeech                    tts;
    private static ChestApplication                instance;
    /**
     * Kept in a field so either callback of the ad-id request can dispose the subscription once
     * the request has ended.
     */
    io.reactivex.disposables.Disposable adSubscription;
    /**
     * Written only by setAdShowing and reset to false in onCreate; here it is read only through
     * isAdShowing.
     */
    private static boolean                         adShowing   = false;
    /**
     * Shared by every interstitial that loadInterstitial creates. Its close callback loads a fresh
     * ad, so a later showInterstitial can find one ready.
     */
    private static AdListener interstitialListener = new AdListener() {
        @Override
        public final void onAdLoaded() {
        }

        @Override
        public final void onAdClosed() {
            ChestApplication.loadInterstitial();
        }

        @Override
        public final void onAdFailed() {
        }
    };
    /**
     * Number of activities between onActivityStarted and onActivityStopped; inForeground turns
     * false only when it returns to zero.
     */
    private static int                             startedActivityCount;
    private static boolean                         inForeground;

    /**
     * The instance is published from the constructor, so static helpers such as loadInterstitial
     * can use it before onCreate has finished.
     */
    public ChestApplication() {
        instance = this;
    }

    public static ChestApplication getInstance() {
        return instance;
    }

    public static void setAdConfig(AdsConfigModel config) {
        adConfig = config;
    }

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    /**
     * Destroys any previous ad before creating the new one, so only one controller holds the
     * shared listener. Ad units come from R.array.return_inter, and getInstance must already be
     * non-null.
     */
    public static void loadInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new InterstitialAd(instance,
                                    instance.getResources().getStringArray(
                                            R.array.return_inter
                                                         ));
        interstitialAd.load(interstitialListener);
    }

    /**
     * A ready ad is shown only if the returnAppInter percentage check passes (100 by default); a
     * failed check keeps the ready ad for a later call. With no ready ad it starts loading
     * instead, so the first call never shows anything.
     */
    public static void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            if (AdsConfigModel.passesPercentChance(
                    getAdConfig().returnAppInter)) {
                interstitialAd.show();
            }
        } else {
            loadInterstitial();
        }
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    /**
     * Lookup order is the cached field, then the JSON stored under "ADS_CONFIG", then the built-in
     * defaults. Whatever is found is cached, so later changes to the stored JSON are not seen
     * until setAdConfig clears the field.
     */
    public static AdsConfigModel getAdConfig() {
        if (adConfig == null) {
            String json = PrefsManager.getInstance().getString("ADS_CONFIG",
                                                               "");
            if (TextUtils.isEmpty(json)) {
                // Defaults used until a config has been stored
                AdsConfigModel configModel = new AdsConfigModel();
                configModel.completeFrequency = 80;
                configModel.openappFrequency = 100;
                configModel.quitappFrequency = 30;
                configModel.shuffleFrequency = 100;
                configModel.trainingdetailsreturnFrequency = 30;
                configModel.pauseFrequency = 60;
                configModel.bannertraindetailsFrequency = 60;
                configModel.bannertrainingFrequency = 80;
                configModel.bannertrainrecordFrequency = 80;
                configModel.returnAppInter = 100;
                configModel.clickButtonInter = 50;
                adConfig = configModel;
            } else {
                adConfig = new Gson()
                        .fromJson(json, AdsConfigModel.class);
            }
            return adConfig;
        } else {
            return adConfig;
        }
    }

    public static boolean isInForeground() {
        return inForeground;
    }

    public static void clearTtsListener() {
        TtsManager.getInstance().listener = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adShowing = false;
        // Requests ad-unit ids on the io scheduler and handles the reply on the main thread, so
        // startup does not wait for the network.
        adSubscription = ApiClient.getInstance()
                .create(ServerService.class)
                .getAdInfo(ApiClient.getAdUrl(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NoOpConsumer<AdsConfigListResponse>() {
                    @Override
                    public final void accept(AdsConfigListResponse response) throws Exception {
                        super.accept(response);
                        ArrayList<AdIdsModel> adIds = response.adIdList;
                        if (adIds != null && !adIds.isEmpty()) {
                            // Each entry with both ids present is stored under its adId as
                            // "<network>,<admobId>". For example, adId "home" with admobId "abc"
                            // becomes "ADMOB,abc". Entries missing either id are skipped, and
                            // values stored earlier stay as they are.
                            for (AdIdsModel model : adIds) {
                                if (!TextUtils.isEmpty(model.adId) && !TextUtils.isEmpty(model.admobId)) {
                                    PrefsManager.getInstance().putString(model.adId,
                                            AdNetwork.ADMOB.name() + "," + model.admobId);
                                }
                            }
                        }
                        // Disposing in both the success and the error callback releases the
                        // request however it ends.
                        DisposeUtils.disposeIfActive(adSubscription);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public final void accept(Throwable e) {
                        super.accept(e);
                        DisposeUtils.disposeIfActive(adSubscription);
                    }
                });
        Logger.warn("onCreate", "" + adShowing);
        // Read before the process check below, which limits the heavy setup to the main process.
        String processName = AppInfo.getProcessName();
        MultiDex.install(this);
        AppsFlyerLib.getInstance()
                .startTracking(this, getString(R.string.apps_flyer_id));
        AppsFlyerLib.getInstance()
                .setDebugLog(false);
        AppsFlyerLib.getInstance()
                .registerConversionListener(this, new AppsFlyerConversionListener() {

                @Override
                public final void onAppOpenAttribution(Map<String, String> conversionData) {

                }

                @Override
                public final void onAttributionFailure(String errorMessage) {

                }

                // Keys that are missing keep their defaults: an empty status, first launch assumed
                // true, and is_fb false.
                @Override
                public final void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                    String afStatus    = "";
                    boolean firstOpen  = true;
                    boolean isFacebook = false;
                    for (String key : conversionData.keySet()) {
                        Logger.debug("AppsFlyerTest",
                                     "onInstallConversionDataLoaded attribute: " + key + " = " +
                                             conversionData.get(key));
                        if ("af_status".equals(key)) {
                            afStatus = conversionData.get(key);
                        } else if ("is_first_launch".equals(key)) {
                            firstOpen = Boolean.parseBoolean(
                                    conversionData.get(key));
                        } else if ("is_fb".equals(key)) {
                            isFacebook = Boolean.parseBoolean(
                                    conversionData.get(key));
                        }
                    }
                    // On first launch, "Organic" and "Error" save the native flag as true and
                    // "Non-organic" saves it as false. Any other status, or a later launch, leaves
                    // the saved flag untouched.
                    if (firstOpen) {
                        if ("Organic".equals(afStatus)) {
                            AdManager.saveNativeFlag(ChestApplication.getInstance(), true);
                        } else if ("Non-organic".equals(afStatus)) {
                            AdManager.saveNativeFlag(ChestApplication.getInstance(), false);
                        } else if ("Error".equals(afStatus)) {
                            AdManager.saveNativeFlag(ChestApplication.getInstance(), true);
                        }
                    }
                    // The attribution event is sent on every call, whatever the status.
                    Map<String, Object> attribution = new HashMap<>();
                    attribution.put("af_status", afStatus);
                    attribution.put("af_is_first_launch", firstOpen);
                    attribution.put("af_is_fb", isFacebook);
                    EventTracker.track("AF_STATISTICS",
                                               attribution);
                }

                @Override
                public final void onInstallConversionFailure(String errorMessage) {

                }
            });
        EventBus.createBus();
        // Only the process named after the package, compared case-insensitively, runs this block.
        // Other processes skip ad setup, database opening and lifecycle tracking, so
        // isInForeground stays false there and the database getters open their sessions lazily.
        if ("chest.training.exercise".equalsIgnoreCase(processName)) {
            AdManager.init(this);
            AdManager.setProvider(new FloatSupplier() {
                @Override
                public final float getRatio() {
                    return PrefsManager.getInstance().getFloat("key_complete_percent");
                }
            });
            // The bundled chest-sports-db asset is copied before initSportsDb opens it. A failed
            // copy is ignored and startup continues.
            try {
                FileUtils.copyAssetToDatabase(this, "chest-sports-db");
            } catch (Exception e) {

            }
            initFitnessDb();
            initSportsDb();
            InitService.startInitService(this);
            registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * fitness-db is opened through DatabaseUpgradeHelper, while initSportsDb uses greenDAO's
     * DevOpenHelper. Each call builds a new session and replaces the field.
     */
    private void initFitnessDb() {
        Database db = new StandardDatabase(
                        new DatabaseUpgradeHelper(getApplicationContext(), "fitness-db")
                                .getWritableDatabase());
        DaoMaster                  daoMaster  = new DaoMaster(db);
        fitnessDb = daoMaster.newSession();
    }

    private void initSportsDb() {
        Database db = new StandardDatabase(new DaoMaster.DevOpenHelper(getApplicationContext(),
                                                        "chest-sports-db")
                                                        .getWritableDatabase());
        DaoMaster daoMaster = new DaoMaster(db);
        sportsDb = daoMaster.newSession();
    }

    /**
     * Sets the listener first so engine callbacks reach it, and shuts down any earlier engine so
     * only one engine is live. TtsManager itself is passed as the engine's init listener. If
     * construction throws, the error is logged and listener.onFailure is called.
     */
    public final void initTts(final TtsManager.TtsListener listener) {
        try {
            TtsManager ttsManager = TtsManager.getInstance();
            ttsManager.listener = listener;
            if (ttsManager.engine != null) {
                ttsManager.engine.shutdown();
                ttsManager.engine = null;
            }
            ttsManager.engine = new com.google.tts.TextToSpeech(instance, ttsManager);
            tts = ttsManager.engine;
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.info("TTSManager", "====onError=======>>>0:");
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * QUEUE_FLUSH drops anything still playing or queued, so each call interrupts the previous
     * phrase. A rate of 0.9 is slightly slower than normal. Does nothing until initTts has set
     * tts.
     */
    public final void speak(String text) {
        if (tts != null) {
            tts.setPitch(1.0f);
            tts.setSpeechRate(0.9f);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Opens the database on demand when onCreate skipped it, e.g. outside the main process.
     */
    public final DaoSession getFitnessDb() {
        if (fitnessDb == null) {
            initFitnessDb();
        }
        return fitnessDb;
    }

    public final DaoSession getSportsDb() {
        if (sportsDb == null) {
            initSportsDb();
        }
        return sportsDb;
    }

    public final void stopSpeaking() {
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: starting A and then B gives 2. Stopping A leaves 1, and the app still counts as
        // foreground; stopping B brings the count to 0.
        startedActivityCount++;
        inForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            // 判断进程进入后台
            inForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
