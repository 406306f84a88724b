package com.braravel.huoyun.sj;

import org.junit.Test;

public class HallScratchTest extends AppTest {
    void dump(String tag) {
        System.out.println(tag + " " + app.screen());
        System.out.println(app.requests().replaceAll("(?m)^GET dictData.*\n", "").replaceAll(" headers=\\{[^}]*\\}", ""));
        server.clear();
    }

    @Test
    public void explore() {
        data("hall", "driver");
        signedIn(1);
        dump("S0");
        app.tab("bv_home_navigation", 2);
        app.waitForNetwork();
        dump("S2");
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) app.view("rv_status_list");
        System.out.println("ITEMS " + rv.getAdapter().getItemCount() + " h=" + rv.getHeight() + " shown=" + rv.isShown() + " children=" + rv.getChildCount());
        android.view.ViewGroup root = (android.view.ViewGroup) rv.getParent().getParent();
        for (int i = 0; i < root.getChildCount(); i++) System.out.println("CH " + root.getChildAt(i) + " " + root.getChildAt(i).getHeight());
        System.out.println("ROOT " + root.getHeight() + " " + root.getParent() + " " + ((android.view.View) root.getParent()).getHeight());
        app.item("rv_status_list", 0);
        app.waitForNetwork();
        dump("S3");
    }
}
