package AGString;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AGBasicStringTest {

    @Test
    public void formatTranslatesTheEngineSpecifiers() {
        assertEquals("Level: 12", AGBasicString.format("%@: %d", "Level", 12));
        assertEquals("Max: 10000000000", AGBasicString.format("Max: %ld", 10000000000L));
        assertEquals("+4 gems", AGBasicString.format("+%d %@", 4, "gems"));
        assertEquals("3.50 / 7", AGBasicString.format("%.2f / %ld", 3.5f, 7));
        assertEquals("Upgrades cost 5% less.", AGBasicString.format("Upgrades cost %d%% less.", 5));
    }

    @Test
    public void formatNeverThrowsOnLooseArguments() {
        // A float for %d is rounded, a number text is parsed, a whole double prints without ".0".
        assertEquals("8 9 2", AGBasicString.format("%d %d %@", 7.5f, "9", 2.0));
        // A specifier with no argument left stays as it is; extra arguments are ignored.
        assertEquals("a %@", AGBasicString.format("%@ %@", "a"));
        assertEquals("plain", AGBasicString.format("plain", 1, 2));
        assertEquals("(null)", AGBasicString.format("%@", (Object) null));
    }
}
