// Stand-in for the ironSource SDK's ISBannerSize: the banner size constant the game asks for.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize SMART = new ISBannerSize();

    private ISBannerSize() {
    }
}
