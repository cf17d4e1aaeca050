// Stand-in for the Google Mobile Ads AdSize: the two banner sizes the game picks from (heights in dp).
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(50);
    public static final AdSize LEADERBOARD = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
