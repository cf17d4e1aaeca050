package ElveVik;

import AGEnumerations.AGObjectStoreType;

import AGMathemathics.AGColor;

import android.util.Pair;

/**
 * The game's settings: switches the game turns on while playing, the palette of boosters and
 * menus, the codes of the game's local notifications and the daily reward gifts.
 */
public class ElveVik
{
    /**
     * Off until the player reaches block level 15 or has a prestige; AGDailyReward gives nothing
     * while it is off.
     */
    public static boolean DailyReward = false;

    /**
     * Tapjoy-managed currency sync (AGCurrency). Off: no currency of this game is managed there.
     */
    public static boolean tapjoy_enabled = false;

    // Booster colours (BoosterType table, lateral buttons, effect flashes)
    public static AGColor TimeFreezerColor = AGColor.AGColorMake(60, 190, 255, 255);
    public static AGColor PowerBallsColor = AGColor.AGColorMake(255, 96, 64, 255);
    public static AGColor FasterLaunchColor = AGColor.AGColorMake(110, 220, 70, 255);
    public static AGColor dollarsColor = AGColor.AGColorMake(80, 200, 120, 255);
    public static AGColor dollarsColorTriple = AGColor.AGColorMake(255, 190, 40, 255);
    public static AGColor CannonPowerColor = AGColor.AGColorMake(240, 70, 90, 255);
    public static AGColor StarColor = AGColor.AGColorMake(255, 212, 38, 255);
    public static AGColor DoubleCannonColor = AGColor.AGColorMake(255, 150, 40, 255);
    public static AGColor TripleCannonColor = AGColor.AGColorMake(170, 100, 255, 255);

    /**
     * Barrel colour of the main cannon when no cannon type is active.
     */
    public static AGColor defaultCannonColor = AGColor.AGColorMake(180, 190, 200, 255);

    // Progress bars: filled part and empty part
    public static AGColor cl_on = AGColor.AGColorMake(82, 200, 60, 255);
    public static AGColor cl_off = AGColor.AGColorMake(70, 78, 88, 255);

    // Greys of the locked frames in the world selection
    public static AGColor grisMarcoSuperior = AGColor.AGColorMake(150, 155, 160, 255);
    public static AGColor grisContornoMarco = AGColor.AGColorMake(110, 115, 120, 255);
    public static AGColor grisBaseMarco = AGColor.AGColorMake(60, 63, 66, 255);
    public static AGColor grisCandadoMarco = AGColor.AGColorMake(185, 190, 195, 255);

    /**
     * Text scheme of titles and highlighted amounts in the game's menus.
     */
    public static AGColor.Constants titleColor = AGColor.Constants.Yellow_Brown;

    // Local notification codes of the game; the engine's own codes are in AGConstants
    public static final int localNotificationStarsFactoryCode = 700;
    public static final int localNotificationDesafio24 = 701;

    /**
     * Daily reward gifts, one per consecutive day: amount and currency (primary or secondary).
     */
    @SuppressWarnings("unchecked")
    public static Pair<Integer, AGObjectStoreType>[] giftsArray = new Pair[]{
        new Pair<Integer, AGObjectStoreType>(250, AGObjectStoreType.PrimaryCurrency),
        new Pair<Integer, AGObjectStoreType>(3, AGObjectStoreType.SecondaryCurrency),
        new Pair<Integer, AGObjectStoreType>(750, AGObjectStoreType.PrimaryCurrency),
        new Pair<Integer, AGObjectStoreType>(5, AGObjectStoreType.SecondaryCurrency),
        new Pair<Integer, AGObjectStoreType>(2000, AGObjectStoreType.PrimaryCurrency),
        new Pair<Integer, AGObjectStoreType>(8, AGObjectStoreType.SecondaryCurrency),
        new Pair<Integer, AGObjectStoreType>(15, AGObjectStoreType.SecondaryCurrency)
    };
}
