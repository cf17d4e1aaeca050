/*
 * Defines the five card rarities, each with a tint for the outer card, a tint for its face and
 * rarity name, and a text key. The static cardTypes table is looked up by Constants ordinal, so
 * its order must match the enum. LIMIT only counts rarities and has no entry of its own.
 */
package NorleTix;

import AGEnumerations.AGEnumBase;

import AGMathemathics.AGColor;

/**
 * Rarity of a card. color tints the outer card, topColor its face and the rarity name.
 */
public class CardType extends AGEnumBase
{
    public AGColor color;
    public AGColor topColor;
    public String nameKey;

    public CardType(Constants info, AGColor color, AGColor topColor, String nameKey)
    {
        // The base class receives the rarity's ordinal, so Epic is stored as 3.
        super(info.value);

        this.color = color;
        this.topColor = topColor;
        this.nameKey = nameKey;
    }

    @Override
    public void release()
    {
        super.release();
    }

    /**
     * Evaluates to 5. Valid getByNum indexes therefore run from 0 to 4, and LIMIT has no slot in
     * cardTypes.
     */
    public static final int limit = Constants.LIMIT.value;

    /**
     * Entries follow the Constants order, since get and getByNum index this array by ordinal.
     */
    public static CardType[] cardTypes =
            {
                    new CardType(Constants.Common, AGColor.AGColorMake(112, 122, 134, 255), AGColor.AGColorMake(196, 204, 212, 255), "card_common"),
                    new CardType(Constants.Rare, AGColor.AGColorMake(24, 104, 196, 255), AGColor.AGColorMake(92, 178, 255, 255), "card_rare"),
                    new CardType(Constants.RareRare, AGColor.AGColorMake(34, 140, 62, 255), AGColor.AGColorMake(118, 222, 108, 255), "card_rare_rare"),
                    new CardType(Constants.Epic, AGColor.AGColorMake(118, 40, 168, 255), AGColor.AGColorMake(200, 122, 255, 255), "card_epic"),
                    new CardType(Constants.Legendary, AGColor.AGColorMake(206, 132, 0, 255), AGColor.AGColorMake(255, 210, 60, 255), "card_legendary")
            };

    public static CardType get(Constants info)
    {
        return cardTypes[info.value];
    }

    public static CardType getByNum(int index)
    {
        return cardTypes[index];
    }

    public enum Constants
    {
        Common,
        Rare,
        RareRare,
        Epic,
        Legendary,
        LIMIT;

        /**
         * Common is 0 and Legendary is 4.
         */
        public int value = ordinal();
    }
}
