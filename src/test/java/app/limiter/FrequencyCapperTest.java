/*
 * Checks that frequencyCode depends on state the capper keeps between calls, not on the key alone.
 * The same key gives 4 and then 1, and a second key gives 2.
 */
package app.limiter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FrequencyCapperTest {
    @Test
    public void codeCombinesTheKeyAndTheGlobalKey() {
        FrequencyCapper capper = new FrequencyCapper(RuntimeEnvironment.getApplication(), Collections.emptySet());
        assertEquals(4, capper.frequencyCode("first"));
        assertEquals(1, capper.frequencyCode("first"));
        assertEquals(2, capper.frequencyCode("second"));
    }
}
