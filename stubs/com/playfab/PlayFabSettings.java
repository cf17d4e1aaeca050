// Stand-in for the PlayFab SDK's PlayFabSettings: holds the title id; there is no PlayFab server here.
package com.playfab;

public class PlayFabSettings {
    public static String TitleId;
}
