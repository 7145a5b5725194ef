/*
 * Checks that MRGSUsers sends login, cheater, JSON-data and email requests for the current user
 * and keeps that user in an archive file that is not plain text. Setting the static instance to
 * null by reflection makes the next getInstance read the archive, as a new process would. After
 * logout, a later instance finds no current user.
 */
package games.my.mrgs.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MrgsTestSdk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    @Test
    public void currentUserIsKeptEncryptedAcrossARestartAndReachesTheServer() throws Exception {
        MrgsTestSdk sdk = MrgsTestSdk.fresh().start(MrgsTestSdk.params("123", "secret", true), null, null);
        MRGSUsers users = MRGSUsers.getInstance();
        // This email is set before any user id, yet the test expects its request to carry
        // player-7, which is set on the next line.
        users.setEmail("early@example.com");
        users.setUserId("player-7");
        users.markUserAsCheater(10, 20, "speed");
        users.sendUserJsonData("{\"coins\":5}");
        users.setEmail("player@example.com");

        String login = sdk.await("action=userLogin", 1).get(0).getBody().readUtf8();
        assertTrue(login.contains("user%255BuserId%255D%3Dplayer-7"));
        String cheater = sdk.await("action=userCheater", 1).get(0).getBody().readUtf8();
        // The doubly encoded form holds params[want]=10 and params[have]=20 from the two numbers
        // passed.
        assertTrue(cheater.contains("params%255Bwant%255D%3D10") && cheater.contains("params%255Bhave%255D%3D20") && cheater.contains("speed"));
        assertTrue(sdk.await("action=userJsonData", 1).get(0).getBody().readUtf8().contains("coins"));
        // One email/add request is sent per setEmail call, and each has a JSON body.
        assertEquals(2, sdk.await("/api/123/email/add/", 2).size());
        assertTrue(sdk.await("\"email\":\"early@example.com\"", 1).get(0).getBody().readUtf8().contains("\"userId\":\"player-7\""));
        sdk.await("\"email\":\"player@example.com\"", 1);

        File file = new File(UserManager.getUsersFilePath());
        // ISO-8859-1 maps each byte to one character, so a plain player-7 would be found.
        assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("player-7"));
        MrgsTestSdk.setStatic(MRGSUsers.class, "instance", null); // a new process reads the archive
        assertEquals("player-7", MRGSUsers.getInstance().getCurrentUserId());
        assertEquals("player-7", MRGSUsers.getInstance().getCurrentUser().getUserId());

        MRGSUsers.getInstance().logoutCurrentUser();
        // Logout clears the id here and, as the reload below shows, in the archive too.
        assertNull(MRGSUsers.getInstance().getCurrentUserId());
        MrgsTestSdk.setStatic(MRGSUsers.class, "instance", null);
        assertNull(MRGSUsers.getInstance().getCurrentUser());
    }
}
