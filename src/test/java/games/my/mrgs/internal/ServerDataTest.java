package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.ServicesSdk;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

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
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.add(data.get("gift"));
            }

            public void loadPromoBannersDidFinished(MRGSMap data) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                got.add(data.get("banner"));
            }
        };
        ServicesSdk sdk = ServicesSdk.fresh();
        sdk.answers.put("action=ServerData", new MockResponse().setBody("{\"action\":\"ServerData\",\"response\":{\"client\":{\"gift\":\"box\"}}}"));
        sdk.answers.put("action=BonusInformer", new MockResponse().setBody("{\"action\":\"PromoBanners\",\"response\":{\"client\":{\"banner\":\"b1\"}}}"));
        sdk.init(delegate, false);
        MRGSUsers.getInstance().setUserId("player-7"); // the login reloads the server data
        ServicesSdk.until(() -> got.size() == 1);
        assertEquals("box", got.get(0));

        MRGSServerData.getInstance().bonusInformer("bonus-1");
        assertEquals(1, sdk.await("BonusId%3Dbonus-1", 1).size());
        ServicesSdk.until(() -> got.size() == 2);
        assertEquals("b1", got.get(1));
        MRGSServerData.getInstance().loadData();
        ServicesSdk.until(() -> got.size() == 3);
        assertEquals(2, sdk.await("action=ServerData", 2).size());
    }
}
