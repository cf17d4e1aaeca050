// Stand-in for the Tapjoy SDK's Tapjoy class: there is no Tapjoy here, so every request answers with its failure callback.
package com.tapjoy;

public class Tapjoy {

    private static final String ERROR = "Tapjoy is not available";

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponseFailure(ERROR);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        listener.onSpendCurrencyResponseFailure(ERROR);
    }

    public static void awardCurrency(int amount, TJAwardCurrencyListener listener) {
        listener.onAwardCurrencyResponseFailure(ERROR);
    }
}
