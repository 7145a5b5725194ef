/*
 * Checks that ServerData and BonusInformer answers reach MRGSServerDataDelegate on the main
 * thread. Both answers are set before the start. Setting a user id causes the first load,
 * bonusInformer brings the banner answer, and loadData sends a second ServerData request. Each
 * delegate call checks its looper and adds one value to got, so the waits count delegate calls.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MrgsTestSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerDataTest {
    @Test
    public void serverDataAndBonusAnswersReachTheDelegateOnTheMainThread() throws Exception {
        List<Object> got = new ArrayList<>();
        MRGSServerData.MRGSServerDataDelegate delegate = new MRGSServerData.MRGSServerDataDelegate() {
            public void loadServerDataDidFinished(MRGSMap data) {
                // assertSame compares looper instances, so a call on any other thread's looper
                // fails here.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.add(data.get("gift"));
            }

            public void loadPromoBannersDidFinished(MRGSMap data) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.add(data.get("banner"));
            }
        };
        MrgsTestSdk sdk = MrgsTestSdk.fresh();
        sdk.answer(MrgsTestSdk.action("ServerData"), r -> MrgsTestSdk.json("{\"action\":\"ServerData\",\"response\":{\"client\":{\"gift\":\"box\"}}}"));
        // The answer names the action PromoBanners, and the test expects it to reach
        // loadPromoBannersDidFinished, not the server-data callback.
        sdk.answer(MrgsTestSdk.action("BonusInformer"), r -> MrgsTestSdk.json("{\"action\":\"PromoBanners\",\"response\":{\"client\":{\"banner\":\"b1\"}}}"));
        sdk.start(MrgsTestSdk.params("123", "secret", false), null, delegate);
        MRGSUsers.getInstance().setUserId("player-7"); // the login reloads the server data
        MrgsTestSdk.until(() -> got.size() == 1);
        assertEquals("box", got.get(0));

        MRGSServerData.getInstance().bonusInformer("bonus-1");
        // %3D is an encoded '=', so this matches the one request that carried BonusId=bonus-1.
        assertEquals(1, sdk.await("BonusId%3Dbonus-1", 1).size());
        MrgsTestSdk.until(() -> got.size() == 2);
        assertEquals("b1", got.get(1));
        MRGSServerData.getInstance().loadData();
        MrgsTestSdk.until(() -> got.size() == 3);
        // Two ServerData requests: the one from the login and the one from loadData.
        assertEquals(2, sdk.await("action=ServerData", 2).size());
    }
}
