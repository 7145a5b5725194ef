package scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import games.my.mrgs.*;
import games.my.mrgs.internal.*;
import games.my.mrgs.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class T1ScratchTest {
    @Test
    public void core() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MRGSInitProvider.class);
        assertNotNull(MRGService.getAppContext());
        byte[] enc = AppUtils.encrypt("hello".getBytes(), "k".getBytes());
        assertEquals("hello", new String(AppUtils.decrypt(enc, "k".getBytes(), true)));
        MRGSMap m = new MRGSMap("a", 1).addObject("b", new MRGSMap("c", "d"));
        MRGSArchive ar = new MRGSArchive(m);
        assertEquals(m, new MRGSArchive(ar.buffer).readObject());

        MRGServiceParams params = MRGServiceParams.init("123", "secret", MRGSPlatform.ANDROID);
        params.setDebuggable(true);
        MRGService.getInstance().setHost("http://127.0.0.1:1/");
        MRGService.service(app, params, null, null);
        assertTrue(MRGService.getInstance().isInitialized());
        shadowOf(Looper.getMainLooper()).idle();
        MRGSUsers.getInstance().setUserId("user1");
        assertEquals("user1", MRGSUsers.getInstance().getCurrentUserId());
        ((UserManager) MRGSUsers.getInstance()).usersInfo = games.my.mrgs.utils.optional.Optional.EMPTY;
        assertEquals("user1", MRGSUsers.getInstance().getCurrentUserId());
        final String[] udid = new String[1];
        MRGSDevice.getInstance().getOpenUDID(u -> udid[0] = u);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(udid[0]);
        MRGSDevice.getInstance().getSendDictionary(o -> udid[0] = String.valueOf(o));
        MRGSLog.d("hello log");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DICT " + udid[0]);
        Thread.sleep(7000); shadowOf(Looper.getMainLooper()).idle(); System.out.println("PENDING " + MRGSTransferManager.pendingRequests.size() + " V2 " + TransferManagerV2.pendingRequests.size());
    }
}
