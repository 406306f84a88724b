package com.braravel.huoyun.sj;

import com.braravel.huoyun.sj.run.Driver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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
    public void driver() {
        server.clear();
        app = new Driver(server);
    }

    /** Serves the replies under src/test/resources/NAME from now on. */
    protected void data(String name) {
        server.setDataDir(new File("src/test/resources/" + name));
    }
}
