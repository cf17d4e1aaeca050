// Stand-in for the PlayFab SDK's PlayFabClientAPI: the game's server is not here, so every call answers with an error and no network is used.
package com.playfab;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PlayFabClientAPI {

    private static <RT> PlayFabErrors.PlayFabResult<RT> notAvailable() {
        PlayFabErrors.PlayFabError error = new PlayFabErrors.PlayFabError();
        error.errorMessage = "PlayFab server is not available";
        PlayFabErrors.PlayFabResult<RT> result = new PlayFabErrors.PlayFabResult<>();
        result.Error = error;
        result.Result = null;
        return result;
    }

    /**
     * The task completes with an error result when it is run.
     */
    public static FutureTask<PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult>> LoginWithAndroidDeviceIDAsync(PlayFabClientModels.LoginWithAndroidDeviceIDRequest request) {
        return new FutureTask<>(new Callable<PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult>>() {
            @Override
            public PlayFabErrors.PlayFabResult<PlayFabClientModels.LoginResult> call() {
                return notAvailable();
            }
        });
    }

    public static PlayFabErrors.PlayFabResult<PlayFabClientModels.GetUserInventoryResult> GetUserInventory(PlayFabClientModels.GetUserInventoryRequest request) {
        return notAvailable();
    }

    public static PlayFabErrors.PlayFabResult<PlayFabClientModels.ValidateGooglePlayPurchaseResult> ValidateGooglePlayPurchase(PlayFabClientModels.ValidateGooglePlayPurchaseRequest request) {
        return notAvailable();
    }
}
