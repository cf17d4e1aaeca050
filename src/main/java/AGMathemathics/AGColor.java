/*
 * Holds RGBA colours as floats: mutable instances, named constant colours, three static fields for
 * the blue text combination, and the Constants enum of text, stroke and shadow triples. Names are
 * shared references, not copies. Assigning r/g/b/a, or calling set or setAlpha on a named colour,
 * changes it for every holder. copy() is the way to get an independent instance.
 */
package AGMathemathics;

/**
 * An RGBA colour on a 0-255 scale. Components may be negative when the colour is used as a delta
 * (AddColorObjectives). The named colours are shared objects: whoever needs to change a colour
 * works on a copy().
 */
public class AGColor {

    /**
     * No clamping anywhere: values outside 0-255 are kept exactly as given.
     */
    public float r;
    public float g;
    public float b;
    public float a;

    public AGColor(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static AGColor AGColorMake(float r, float g, float b, float a) {
        return new AGColor(r, g, b, a);
    }

    /**
     * Changes this object in place, so every holder of the reference sees the new alpha.
     */
    public void setAlpha(float a) {
        this.a = a;
    }

    /**
     * Copies the four components into this object and keeps its identity, so holders of this
     * reference see the new colour. The argument is left unchanged.
     */
    public void set(AGColor color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
    }

    /**
     * Gives a new object; later changes to either one do not reach the other.
     */
    public AGColor copy() {
        return new AGColor(r, g, b, a);
    }

    /**
     * static final fixes only the reference. The components stay writable, and a write changes the
     * colour everywhere it is used.
     */
    public static final AGColor AGColorWhite = AGColorMake(255, 255, 255, 255);
    public static final AGColor AGColorBlack = AGColorMake(0, 0, 0, 255);
    public static final AGColor AGColorRed = AGColorMake(255, 0, 0, 255);
    public static final AGColor AGColorYellow = AGColorMake(255, 255, 0, 255);
    public static final AGColor AGColorOrange = AGColorMake(255, 165, 0, 255);
    public static final AGColor AGColorCyan = AGColorMake(0, 255, 255, 255);
    public static final AGColor AGColorBlueText = AGColorMake(22, 74, 120, 255);
    public static final AGColor AGColorTextBase = AGColorMake(52, 61, 74, 255);
    public static final AGColor AGColorDarkGrey = AGColorMake(64, 64, 64, 255);
    public static final AGColor AGColorGrey = AGColorMake(128, 128, 128, 255);
    public static final AGColor AGColorGreenLight = AGColorMake(144, 238, 144, 255);
    public static final AGColor AGColorLila = AGColorMake(200, 162, 200, 255);
    public static final AGColor AGColorRed_187_29_58 = AGColorMake(187, 29, 58, 255);
    public static final AGColor AGColorBlue_4_107_137 = AGColorMake(4, 107, 137, 255);
    public static final AGColor AGColorGreen_52_199_89 = AGColorMake(52, 199, 89, 255);
    public static final AGColor AGColorGreen_82_116_11 = AGColorMake(82, 116, 11, 255);
    public static final AGColor AGColorGrey_93_101_111 = AGColorMake(93, 101, 111, 255);
    // The number after "Transparent" is the opacity in percent.
    public static final AGColor AGColorBlackTransparent12 = AGColorMake(0, 0, 0, 31);
    /**
     * Alpha is the percent of 255, rounded: 25% is 63.75, stored as 64. The 12% above is 30.6,
     * stored as 31.
     */
    public static final AGColor AGColorBlackTransparent25 = AGColorMake(0, 0, 0, 64);
    /**
     * White with alpha 0: fully invisible, whatever its RGB.
     */
    public static final AGColor AGColorTransparent0 = AGColorMake(255, 255, 255, 0);
    public static final AGColor AGColorTransparent12 = AGColorMake(255, 255, 255, 31);
    /**
     * 37% of 255 is 94.35, stored as 94.
     */
    public static final AGColor AGColorTransparent37 = AGColorMake(255, 255, 255, 94);
    /**
     * 50% of 255 is 127.5, stored as 128.
     */
    public static final AGColor AGColorTransparent50 = AGColorMake(255, 255, 255, 128);

    // The blue text combination, shared on purpose: a fade sets their alpha and restores it.
    public static AGColor fontBlueCombinationText = AGColorMake(255, 255, 255, 255);
    /**
     * Same values as AGColorBlue_4_107_137 but a separate object, so a fade changing its alpha
     * leaves that constant alone.
     */
    public static AGColor fontBlueCombinationStroke = AGColorMake(4, 107, 137, 255);
    public static AGColor fontBlueCombinationShadow = AGColorMake(2, 54, 70, 255);

    /**
     * Text colour schemes (AGString.colorize): text, stroke and shadow colours. A scheme without a
     * stroke or a shadow has that colour fully transparent (alpha 0).
     */
    public enum Constants {
        /**
         * Blue repeats the fontBlueCombination values with its own objects. A fade on those static
         * fields therefore does not change this scheme.
         */
        Blue(AGColorMake(255, 255, 255, 255), AGColorMake(4, 107, 137, 255), AGColorMake(2, 54, 70, 255)),
        CleanBlack(AGColorMake(0, 0, 0, 255), AGColorMake(0, 0, 0, 0), AGColorMake(0, 0, 0, 0)),
        CleanWhite(AGColorMake(255, 255, 255, 255), AGColorMake(0, 0, 0, 0), AGColorMake(0, 0, 0, 0)),
        NoStrokeWhite_Green(AGColorMake(255, 255, 255, 255), AGColorMake(0, 0, 0, 0), AGColorMake(82, 116, 11, 255)),
        NoStrokeWhite_Grey(AGColorMake(255, 255, 255, 255), AGColorMake(0, 0, 0, 0), AGColorMake(93, 101, 111, 255)),
        StrongBlue(AGColorMake(18, 92, 189, 255), AGColorMake(255, 255, 255, 255), AGColorMake(0, 0, 0, 0)),
        White_DarkBlue(AGColorMake(255, 255, 255, 255), AGColorMake(12, 45, 84, 255), AGColorMake(12, 45, 84, 255)),
        /**
         * The shadow is black at alpha 128, half transparent, not absent.
         */
        Yellow(AGColorMake(255, 212, 38, 255), AGColorMake(0, 0, 0, 0), AGColorMake(0, 0, 0, 128)),
        Yellow_Brown(AGColorMake(255, 212, 38, 255), AGColorMake(120, 72, 0, 255), AGColorMake(120, 72, 0, 255));

        /**
         * final fixes only the references. The colour objects stay mutable and are shared by every
         * text using the scheme.
         */
        public final AGColor text;
        public final AGColor stroke;
        public final AGColor shadow;

        /**
         * Stores the given objects themselves, without copying them.
         */
        Constants(AGColor text, AGColor stroke, AGColor shadow) {
            this.text = text;
            this.stroke = stroke;
            this.shadow = shadow;
        }
    }
}
