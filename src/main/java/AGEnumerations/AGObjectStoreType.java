package AGEnumerations;

/**
 * What a store product or a currency is.
 */
public enum AGObjectStoreType
{
    PrimaryCurrency,
    SecondaryCurrency,
    CurrencyIdx2,
    CurrencyIdx3,
    CurrencyIdx4,
    CurrencyIdx5,
    Lives,
    Others,
    RewardedVideo
}
