package com.braravel.huoyun.sj;

import com.hjq.widget.tools.SPUtil;
import org.junit.Test;

public class OrphansScratchTest extends AppTest {
    @Test
    public void all() {
        String[] names = System.getProperty("scr", "").split(",");
        SPUtil.saveData(app.app(), "xieyi", 1);
        SPUtil.saveData(app.app(), "token", "t1");
        SPUtil.saveData(app.app(), "type", 1);
        data("orphans");
        for (String n : names) {
            StringBuilder sb = new StringBuilder("##### " + n + "\n");
            try {
                app = new com.braravel.huoyun.sj.run.Driver(server);
                server.clear();
                app.launch("ui.activity." + n);
                app.waitForNetwork();
                sb.append(app.screen()).append('\n').append(app.requests());
            } catch (Throwable t) {
                java.io.StringWriter w = new java.io.StringWriter();
                t.printStackTrace(new java.io.PrintWriter(w));
                String[] ls = w.toString().split("\n");
                for (int i = 0; i < Math.min(ls.length, 14); i++) sb.append(ls[i]).append('\n');
            }
            System.out.println(sb);
        }
    }
}
