/*
 * Manages the one current user as an MRGSMap with userId, loginTime and registerTime, caches it in
 * usersInfo and stores it as an encrypted MRGSArchive file in the app's files directory.
 * loadUsersInfo fills the cache from that file whenever it is empty. saveUserId refreshes or
 * replaces the record and writes it back, and setUserId then queues a userLogin request and sends
 * any email held from before login. The other server calls build GET and POST maps with an action
 * and pass them to MRGSTransferManager.dispatch.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.AdRevenueListener;
import callbacks.CallbackAdapter;
import games.my.mrgs.utils.AppUtils;
import app.integration.IntegrationChecker;
import games.my.mrgs.utils.optional.Optional;
import games.my.mrgs.utils.optional.Optional;
import games.my.mrgs.utils.StringUtils;
import games.my.mrgs.utils.FileUtils;

import games.my.mrgs.MRGSArchive;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSServerData;
import games.my.mrgs.MRGSUser;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;

import java.io.File;
import java.util.UUID;

public final class UserManager extends MRGSUsers {

    // contains the users data
    public Optional<MRGSMap> usersInfo = (Optional<MRGSMap>) Optional.EMPTY;

    // contains the user email to send after the user logged in
    public String pendingEmail = null;

    /**
     * Creates the mrgservice directory when it is missing and returns the path of
     * mrgsuser.properties inside it.
     */
    public static String getUsersFilePath() {
        StringBuilder sb = new StringBuilder();
        String path = FileUtils.getFilesDir() + "mrgservice/";
        if (!new File(path).exists()) {
            FileUtils.createDirectory(path);
        }
        return sb.append(path).append("mrgsuser").append(".properties").toString();
    }

    /**
     * The unsynchronized check skips the lock once a user is cached, and the second check inside
     * the lock stops two threads from both reading the file. An empty result does not stick, so
     * each later call with no user reads the file again. A missing file, a failed decryption or
     * any exception yields empty.
     */
    @NonNull
    public final Optional<MRGSMap> loadUsersInfo() {
        if (!this.usersInfo.isPresent()) {
            synchronized (this) {
				if (!this.usersInfo.isPresent()) {
                    Optional<MRGSMap> empty = (Optional<MRGSMap>) Optional.EMPTY;
                    try {
                        byte[] cryptedDict = FileUtils.readFile(getUsersFilePath());
                        if (cryptedDict == null) {
                            this.usersInfo = empty;
                            return empty;
                        }
                        // The key expression here must stay identical to the one saveUserId uses
                        // to encrypt, or stored users can no longer be read.
                        byte[] dict = AppUtils.decrypt(cryptedDict, com.facebook.login.n_2.e(com.facebook.login.n_2.f).getBytes(), true);
                        if (dict == null) {
                            this.usersInfo = empty;
                            return empty;
                        }
                        // The archive is set up for reading: no root, the decrypted bytes as both
                        // data and buffer, and position 0. A null object read from it gives empty.
                        MRGSArchive MRGSArchive = new MRGSArchive();
                        MRGSArchive.root = null;
                        MRGSArchive.data = dict;
                        MRGSArchive.buffer = dict;
                        MRGSArchive.position = 0;
                        Optional<MRGSMap> loaded = Optional.ofNullable((MRGSMap) MRGSArchive.readObject());
                        this.usersInfo = loaded;
                        return loaded;
                    } catch (Exception e) {
                        MRGSLog.error("MRGSUsers loadUsersInfo error decoding userinfo", e);
                        this.usersInfo = empty;
                        return empty;
                    }
                }
            }
        }
        return this.usersInfo;
    }

    /**
     * A null or empty id returns false with no side effects. The same id as the stored one only
     * refreshes loginTime in the cache, while a different id replaces the record and sets both
     * times to now. The record is then written, and the result tells whether encryption and
     * writing succeeded.
     */
    public final boolean saveUserId(String userId) {
        MRGSLog.d("MRGSUsers.setUserId: " + userId);
        boolean saved = false;
        if (StringUtils.isNullOrEmpty(userId)) {
            MRGSLog.error("userId must not be null or empty");
            return false;
        }
        LifecycleCallbacks callbacks = com.google.android.play.core.assetpacks.w.d();
        if (callbacks != null) {
            callbacks.onStart();
        }
        // When the module registry has an ad revenue provider, it receives the id as the customer
        // user id before the id is stored.
        AdRevenueListener adRevenueListener = ((ServiceImpl) MRGService.getInstance()).moduleRegistry.appsFlyerProvider;
        if (adRevenueListener != null) {
            adRevenueListener.setCustomerUserId(userId);
        }
        // getCurrentUserIdOptional loads the file if nothing is cached, so usersInfo is up to date
        // when it is read below.
        if (((String) getCurrentUserIdOptional().orElse("")).equals(userId)) {
            Optional currentInfo = this.usersInfo;
            if (currentInfo.isPresent()) {
                ((MRGSMap) currentInfo.value).setObject("loginTime", AppUtils.currentTimeSeconds());
            }
        } else {
            MRGSLog.function();
            MRGSMap userInfo = new MRGSMap();
            userInfo.addObject("userId", userId);
            userInfo.addObject("loginTime", AppUtils.currentTimeSeconds());
            userInfo.addObject("registerTime", AppUtils.currentTimeSeconds());
            this.usersInfo = Optional.of(userInfo);
        }
        Optional<MRGSMap> infoToSave = this.usersInfo;
        // The snapshot taken before the lock is what gets written, and the lock keeps the write
        // from overlapping loadUsersInfo or logoutCurrentUser.
        synchronized (this) {
            if (!infoToSave.isPresent()) {
                MRGSLog.error("can`t save, usersInfo is null");
            } else {
                try {
                    MRGSMap userInfo = infoToSave.get();
                    MRGSArchive MRGSArchive = new MRGSArchive();
                    // A write archive starts from an empty buffer with the user map as its root;
                    // the header is written first, then the map.
                    MRGSArchive.buffer = MRGSArchive.data = new byte[0];
                    MRGSArchive.root = userInfo;
                    MRGSArchive.position = 0;
                    MRGSArchive.writeHeader("MRGSArchive AKEB 2012", true);
                    MRGSArchive.writeObject(MRGSArchive.root);
                    byte[] bArr = AppUtils.encrypt(MRGSArchive.data, com.facebook.login.n_2.e(com.facebook.login.n_2.f).getBytes());
                    // saved becomes true only when the write reports success; any exception above
                    // leaves it false.
                    saved = FileUtils.writeFile(getUsersFilePath(), bArr);
                } catch (Exception e) {
                    MRGSLog.error("can`t save, usersInfo is null " + e.getMessage(), e);
                }
            }
        }
        return saved;
    }

    /**
     * The user map is nested under user in POST, and loadData starts right after queuing, not
     * after the login reply.
     */
    public static void sendLoginRequest(MRGSMap user) {
        MRGSLog.function();
        MRGSMap request = new MRGSMap();
        request.addObject("GET", new MRGSMap("action", "userLogin"));
        MRGSMap params = new MRGSMap();
        params.addObject("user", user);
        request.addObject("POST", params);
        MRGSTransferManager.dispatch(request);
        MRGSServerData.getInstance().loadData();
    }

    @Override
    public final String generateUserIdentifier() {
        // The hash of a new random UUID; it is neither stored nor set as the current user.
        return AppUtils.hash(UUID.randomUUID().toString());
    }

    @Override
    public final MRGSUser getCurrentUser() {
        // Returns null when no user is stored; otherwise a new UserData built from the cached map,
        // so later changes to the cache do not show in it.
        MRGSMap userInfo = (MRGSMap) loadUsersInfo().orElse(null);
        if (userInfo == null) {
            MRGSLog.d("MRGSUsers#getCurrentUser user is null");
            return null;
        }
        return new UserData(userInfo);
    }

    @Override
    public final String getCurrentUserId() {
        Optional<String> currentUserIdOptional = getCurrentUserIdOptional();
        if (currentUserIdOptional.isPresent()) {
            return (String) currentUserIdOptional.get();
        }
        MRGSLog.d("MRGSUsers#getCurrentUserId user is null");
        return null;
    }

    @Override
    @NonNull
    public final Optional<String> getCurrentUserIdOptional() {
        Optional<MRGSMap> loadUsersInfo = loadUsersInfo();
        // Empty when no user is stored or when the stored map has no userId.
        return !loadUsersInfo.isPresent() ? (Optional<String>) Optional.EMPTY : Optional.ofNullable((String) loadUsersInfo.get().get("userId"));
    }

    @Override
    public final void logoutCurrentUser() {
        // The cache is cleared and the file deleted under the same lock that saving uses, so a
        // later load finds no file and stays empty.
        synchronized (this) {
            this.usersInfo = (Optional<MRGSMap>) Optional.EMPTY;
            new File(getUsersFilePath()).delete();
        }
    }

    @Override
    public final void markUserAsCheater(int want, int have) {
        markUserAsCheater(want, have, null);
    }

    @Override
    public final void sendUserJsonData(String jsonData) {
        // Null or empty JSON sends nothing; without a current user, the userId field is sent
        // empty.
        if (!StringUtils.isNullOrEmpty(jsonData)) {
            MRGSMap request = new MRGSMap();
            MRGSMap postParams = new MRGSMap();
            postParams.addObject("userId", getCurrentUserIdOptional().orElse(""));
            postParams.addObject("jsonDada", jsonData);
            request.put("GET", new MRGSMap("action", "userJsonData"));
            request.put("POST", postParams);
            MRGSTransferManager.dispatch(request);
        }
    }

    @Override
    public final void setEmail(String email) {
        // With a current user the email is sent now through getOpenUDID; otherwise it waits in
        // pendingEmail, replacing any earlier one, until setUserId succeeds.
        if (!StringUtils.isNullOrEmpty(email)) {
            if (StringUtils.isNotEmpty(getCurrentUserId())) {
                if (!StringUtils.isNullOrEmpty(email)) {
                    MRGSLog.vp("Sending user email");
                    MRGSDevice.getInstance().getOpenUDID(new CallbackAdapter(13, this, email));
                }
            } else {
                MRGSLog.vp("User email saved to send after login");
                this.pendingEmail = email;
            }
        }
    }

    // log in user with userId
    @Override
    public final void setUserId(String userId) {
        // The login runs under the same monitor that saveUserId locks, and Java monitors are
        // reentrant. pendingEmail is cleared only after a successful save, whether or not an email
        // was sent.
        synchronized (this) {
            if (saveUserId(userId)) {
                // send a request to login user with userId
                sendLoginRequest(usersInfo.get());
                // mark for the integration checker that a user id has been set
                IntegrationChecker.getInstance().userIdSet = true;
                // send the email that was saved before the user logged in
                String email = this.pendingEmail;
                if (!StringUtils.isNullOrEmpty(email)) {
                    MRGSLog.vp("Sending user email");
                    MRGSDevice.getInstance().getOpenUDID(new CallbackAdapter(13, this, email));
                }
                this.pendingEmail = null;
            } else {
                MRGSLog.d("MRGSUsers#setUserId returned false");
            }
        }
    }

    /**
     * The comment key is left out when comment is null; want, have and comment are nested under
     * params in POST.
     */
    @Override
    public final void markUserAsCheater(int idWant, int idHave, String comment) {
        MRGSMap request = new MRGSMap();
        MRGSMap params = new MRGSMap();
        params.addObject("want", idWant);
        params.addObject("have", idHave);
        if (comment != null) {
            params.addObject("comment", comment);
        }
        request.put("GET", new MRGSMap("action", "userCheater"));
        request.put("POST", new MRGSMap("params", params));
        MRGSTransferManager.dispatch(request);
    }
}
