// Stand-in for the AppsFlyer ad revenue SDK's MediationNetwork: the mediation network the game reports.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    ironsource
}
