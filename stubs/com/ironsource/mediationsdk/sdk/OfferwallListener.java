// Stand-in for the ironSource SDK's OfferwallListener: offerwall callbacks.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallAvailable(boolean available);

    void onOfferwallOpened();

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFailed(IronSourceError error);

    void onOfferwallShowFailed(IronSourceError error);

    void onOfferwallClosed();
}
