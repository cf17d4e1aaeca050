/*
 * Checks lookups in the shared AGLanguage table by key, and that texts with placeholders, filled
 * by AGBasicString.format, take numbers and strings in the order they are passed.
 */
package AGLanguage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import AGString.AGBasicString;

public class AGLanguageTest {

    @Test
    public void lookups() {
        assertEquals("Level", AGLanguage.shared().get("Level"));
    }

    @Test
    public void textsWithPlaceholdersTakeTheCallersArguments() {
        assertEquals("Reach block level 60 to choose a new perk.", AGBasicString.format(AGLanguage.shared().get("reach_block_lvl"), 60));
        assertEquals("Stars x3", AGBasicString.capitalize(AGBasicString.format(AGLanguage.shared().get("stars_x"), 3)));
        // Three string arguments fill three placeholders in order: amount, currency name, cap.
        assertEquals("Produces 1.2K stars per hour, even while you are away. It holds up to 28.8K.",
                AGBasicString.format(AGLanguage.shared().get("stars_factory_description"), "1.2K", "stars", "28.8K"));
    }
}
