// Stand-in for the Tapjoy SDK's TJGetCurrencyBalanceListener: answer to a balance request.
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {
    void onGetCurrencyBalanceResponse(String currencyName, int balance);

    void onGetCurrencyBalanceResponseFailure(String error);
}
