/*
 * Checks AdUnitIdHelper against the loaded ad_config: storeReview picks the review or the release
 * list, and null comes back for NATIVE under the page "关于" or for a type with no units.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AdUnitIdHelperTest extends AppTestBase {

    /**
     * Calls getAdUnitId repeatedly for one page and collects the ids in call order.
     */
    List<String> ids(AdType type, int calls) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < calls; i++) {
            ids.add(AdUnitIdHelper.getInstance().getAdUnitId(type, "首页"));
        }
        return ids;
    }

    @Test
    public void rotatesReviewAndReleaseApart() {
        AdConfigManager.getInstance().storeReview = true;
        assertEquals(AdConfigManager.getInstance().getReviewAdUnits(AdType.SPLASH), ids(AdType.SPLASH, 2));

        AdConfigManager.getInstance().storeReview = false;
        List<String> release = AdConfigManager.getInstance().getReleaseAdUnits(AdType.SPLASH);
        List<String> expected = new ArrayList<>(release);
        // Five calls must equal this list, which holds only if the release list has three entries;
        // after them the first id is expected twice more.
        expected.add(release.get(0));
        expected.add(release.get(0));
        assertEquals(expected, ids(AdType.SPLASH, 5));
    }

    @Test
    public void nullForNativeUnderAboutAndForEmptyList() {
        assertNull(AdUnitIdHelper.getInstance().getAdUnitId(AdType.NATIVE, "关于"));
        AdConfigManager.getInstance().releaseAdUnits.remove(AdType.REWARDED_VIDEO.getValue());
        assertNull(AdUnitIdHelper.getInstance().getAdUnitId(AdType.REWARDED_VIDEO, "首页"));
    }
}
