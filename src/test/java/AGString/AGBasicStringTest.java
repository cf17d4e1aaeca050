/*
 * Checks that AGBasicString.format maps %@ to a string and %ld to a long, and keeps %d and a
 * literal %% as Java formatting does.
 */
package AGString;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AGBasicStringTest {

    @Test
    public void formatTranslatesTheEngineSpecifiers() {
        assertEquals("Level: 12", AGBasicString.format("%@: %d", "Level", 12));
        assertEquals("Max: 10000000000", AGBasicString.format("Max: %ld", 10000000000L));
        assertEquals("+4 gems", AGBasicString.format("+%d %@", 4, "gems"));
        assertEquals("Upgrades cost 5% less.", AGBasicString.format("Upgrades cost %d%% less.", 5));
    }
}
