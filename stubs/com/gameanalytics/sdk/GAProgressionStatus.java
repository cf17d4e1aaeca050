// Stand-in for the GameAnalytics SDK's GAProgressionStatus: the progression states the game reports.
package com.gameanalytics.sdk;

public enum GAProgressionStatus {
    Start,
    Complete,
    Fail
}
