package AGInformationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import AGEngineManager.AG;

@RunWith(RobolectricTestRunner.class)
public class AGInformationManagerTest {

    @Before
    public void setUp() {
        AG.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void storedValuesSurviveANewRead() {
        assertEquals(-1.5, AGInformationManager.getDouble("lastChallengeFiredAt", -1.5), 0);

        AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
        AGInformationManager.saveInt("RouleteSpinsAvailable", 5);
        AGInformationManager.saveLong("world_02_max_level", 10000000000L);
        AGInformationManager.saveFloat("TimeDoubleOffer", 7200.5f);
        AGInformationManager.saveDouble("lastChallengeFiredAt", 1734400000.123456789);

        assertTrue(AGInformationManager.getBoolean("EnmarcadoDesafio", false));
        assertEquals(5, AGInformationManager.getInt("RouleteSpinsAvailable", 6));
        assertEquals(10000000000L, AGInformationManager.getLong("world_02_max_level", 0));
        assertEquals(7200.5f, AGInformationManager.getFloat("TimeDoubleOffer", 0), 0);
        assertEquals(1734400000.123456789, AGInformationManager.getDouble("lastChallengeFiredAt", 0), 0);
    }
}
