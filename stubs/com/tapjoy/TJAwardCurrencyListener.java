// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener: answer to an award request.
package com.tapjoy;

public interface TJAwardCurrencyListener {
    void onAwardCurrencyResponse(String currencyName, int balance);

    void onAwardCurrencyResponseFailure(String error);
}
