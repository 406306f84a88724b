package com.braravel.huoyun.sj;

import org.junit.Test;

public class HallScratchTest extends AppTest {
    @Test
    public void explore() {
        data("hall", "driver");
        signedIn(1);
        System.out.println("S0 " + app.screen());
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        System.out.println("S2 " + app.screen());
        app.tab("bv_home_navigation", 3);
        app.waitForNetwork();
        System.out.println("S3 " + app.screen());
        app.tab("bv_home_navigation", 1);
        app.waitForNetwork();
        System.out.println("S1 " + app.screen());
        app.tab("bv_home_navigation", 4);
        app.waitForNetwork();
        System.out.println("S4 " + app.screen());
        System.out.println(app.requests());
    }
}
