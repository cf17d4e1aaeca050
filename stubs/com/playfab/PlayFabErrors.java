// Stand-in for the PlayFab SDK's PlayFabErrors: the result and error types that calls answer with.
package com.playfab;

import java.util.List;
import java.util.Map;

public class PlayFabErrors {

    public static class PlayFabError {
        public String errorMessage;
        public Map<String, List<String>> errorDetails;

        @Override
        public String toString() {
            return errorMessage;
        }
    }

    public static class PlayFabResult<RT> {
        public PlayFabError Error;
        public RT Result;
    }
}
