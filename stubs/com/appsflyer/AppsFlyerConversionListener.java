/*
 * Stand-in for the AppsFlyer SDK's conversion callback (4.x API), part of an attribution service
 * that can't be had here. The stand-in AppsFlyerLib never calls it.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
