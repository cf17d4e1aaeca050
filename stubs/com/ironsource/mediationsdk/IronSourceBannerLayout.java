// Stand-in for the ironSource SDK's IronSourceBannerLayout: an empty view that never shows a banner.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
