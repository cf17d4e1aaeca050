// Stand-in for the ironSource SDK's IronSourceError: the message of a failed request.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
