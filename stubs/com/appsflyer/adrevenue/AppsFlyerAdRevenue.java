// Stand-in for the AppsFlyer ad revenue SDK's AppsFlyerAdRevenue: accepts ad revenue and sends nothing.
package com.appsflyer.adrevenue;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency eventRevenueCurrency, Double eventRevenue, Map<String, String> nonMandatory) {
    }
}
