package com.braravel.huoyun.sj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.braravel.huoyun.sj.run.Driver;
import com.hjq.widget.tools.SPUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

/**
 * Base of the job tests: the backend stand-in answers from src/test/resources/NAME (see data(NAME)), the app is
 * pointed at it through the "app.host" setting before the Application starts, and a Driver runs the app from its start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    protected Driver app;

    @BeforeClass
    public static void backend() throws Exception {
        server = new StandInServer();
        server.start(new File("src/test/resources/empty"));
        System.setProperty("app.host", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void newDriver() {
        server.clear();
        app = new Driver(server);
    }

    /** Lets the replies of this test arrive before the next test's app starts (they would land in it). */
    @After
    public void letRepliesArrive() {
        app.waitForNetwork();
    }

    /** Serves the replies under src/test/resources/NAME from now on; the first folder holding a reply answers. */
    protected void data(String... names) {
        File[] dirs = new File[names.length];
        for (int i = 0; i < names.length; i++) dirs[i] = new File("src/test/resources/" + names[i]);
        server.setDataDir(dirs);
    }

    /** Taps the submit button ID_NAME once it is back from showing the last error (a person waits for it). */
    protected void submit(String idName) {
        app.waitForNetwork();
        for (int i = 0; i < 30 && !app.view(idName).isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        app.click(idName);
    }

    /** On a withdrawal screen: withdraws 100 with the SMS code CODE and the pay password 666666. */
    protected void withdraw(String code) {
        app.type("tx_cet_txje", "100");
        app.click("tx_commit");
        app.type("cet_code", code);
        app.type("zhifu_pwd", "666666");
        app.click("tv_confirm");
        app.waitForNetwork();
    }

    /** The latest request the backend stand-in received for PATH, or null. */
    protected StandInServer.Recorded last(String path) {
        StandInServer.Recorded found = null;
        for (StandInServer.Recorded r : server.requests()) if (r.path.equals(path)) found = r;
        return found;
    }

    /** Every request the backend stand-in received for PATH, oldest first. */
    protected List<StandInServer.Recorded> all(String path) {
        List<StandInServer.Recorded> found = new ArrayList<>();
        for (StandInServer.Recorded r : server.requests()) if (r.path.equals(path)) found.add(r);
        return found;
    }

    /** Field (or, failing that, query parameter) KEY of the latest request for PATH; fails when there is none. */
    protected String sent(String path, String key) {
        StandInServer.Recorded found = last(path);
        assertTrue("no request to " + path + ": " + app.requests(), found != null);
        return found.fields.containsKey(key) ? found.fields.get(key) : found.query.get(key);
    }

    /**
     * Starts the app as a user who agreed to the privacy policy and signed in before (token and user type kept), so
     * that the start routes through UserInfoApi to that side's main screen. The data folders must answer
     * userLogin/userInfoVo (src/test/resources/driver or shipper do).
     */
    protected Activity signedIn(int userType) {
        SPUtil.saveData(app.app(), "xieyi", 1);
        SPUtil.saveData(app.app(), "token", "token-" + userType);
        SPUtil.saveData(app.app(), "type", userType);
        app.start();
        app.waitForNetwork();
        return app.current();
    }
}
