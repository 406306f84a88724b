package com.braravel.huoyun.sj.run;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import backend.StandInServer;

/** Not a test (no *Test name, surefire skips it): the start that AppMain runs under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    static final String ARGS_PROPERTY = "app.script";
    static final String HELP = "commands: type ID TEXT | click ID | clicktext TEXT | item ID POS | child ID POS CHILD_ID"
            + " | tab ID POS | back | pick IMAGE | fix LAT LNG [PROVINCE CITY DISTRICT] [ADDRESS] | scan TEXT | push TEXT | wait | screen"
            + " | requests | restart | launch CLASS [KEY[:int|:long|:BEAN_CLASS]=VALUE ...] | fragment CLASS [ARG ...] | shot FILE.png | quit";

    private static StandInServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new StandInServer();
        // backend.data is a comma-separated list (default target/backend): the first directory is
        // handed to start, and all of them become data directories.
        String[] dirs = System.getProperty("backend.data", "target/backend").split(",");
        server.start(new File(dirs[0]));
        server.setDataDir(Arrays.stream(dirs).map(File::new).toArray(File[]::new));
        System.setProperty("app.host", server.url());
        System.out.println("backend stand-in at " + server.url() + " serving " + System.getProperty("backend.data"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Driver app = new Driver(server);
        app.start();
        System.out.println(app.screen());
        Deque<String> lines = new ArrayDeque<>();
        // ';' or a new line ends a command; "clicktext 同意 wait screen" also works (each word that names a command starts one)
        for (String s : System.getProperty(ARGS_PROPERTY, "").split("[;\n]")) if (!s.isBlank()) lines.addAll(split(s.trim()));
        // A standalone "-i" command anywhere in the script is taken out of the queue and makes the
        // loop read console lines once the scripted commands run out.
        boolean interactive = lines.remove("-i");
        BufferedReader in = interactive ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)) : null;
        while (true) {
            if (lines.isEmpty() && interactive) {
                System.out.print("> ");
                System.out.flush();
                String line = in.readLine();
                // End of console input ends the run.
                if (line == null) break;
                if (!line.isBlank()) lines.addAll(split(line.trim()));
                continue;
            }
            if (lines.isEmpty()) break;
            String line = lines.poll();
            System.out.println("$ " + line);
            try {
                // quit makes execute return false, which ends the run at once, even with commands
                // still queued.
                if (!execute(app, line)) return;
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    static final List<String> COMMANDS = Arrays.asList("type", "click", "clicktext", "item", "child", "tab", "back", "pick", "fix",
            "scan", "push", "fragment", "wait", "screen", "requests", "restart", "launch", "shot", "quit", "-i");

    /** Splits "clicktext 同意 wait screen" into one command each, at the words that name a command. */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        for (String w : s.split("\\s+")) {
            // Right after "type ID", the next word is always text, so "type name click wait" gives
            // "type name click" and "wait". Only that first text word is protected, because cur
            // then has three words.
            boolean typing = cur.toString().startsWith("type ") && cur.toString().split(" ").length < 3;
            if (COMMANDS.contains(w) && cur.length() > 0 && !typing) {
                out.add(cur.toString());
                cur.setLength(0);
            }
            if (cur.length() > 0) cur.append(' ');
            cur.append(w);
        }
        // The last command has no following command word to close it, so it is added here.
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }

    static boolean execute(Driver app, String line) throws Exception {
        String[] w = line.split("\\s+");
        // rest is everything after the first space, keeping the spacing the user typed.
        String rest = w.length > 1 ? line.substring(line.indexOf(' ') + 1) : "";
        switch (w[0]) {
            // The text is whatever follows the first occurrence of the ID in the line, trimmed, so
            // it may hold spaces.
            case "type" -> app.type(w[1], line.substring(line.indexOf(w[1]) + w[1].length()).trim());
            case "click" -> app.click(w[1]);
            case "clicktext" -> app.clickText(rest);
            case "item" -> app.item(w[1], Integer.parseInt(w[2]));
            case "child" -> app.child(w[1], Integer.parseInt(w[2]), w[3]);
            case "tab" -> app.tab(w[1], Integer.parseInt(w[2]));
            case "back" -> app.back();
            case "pick" -> app.pick(new File(w[1]));
            case "fix" -> {
                // "fix 1 2 A B C addr" has 7 words, so place is true and the address is w[6]. "fix
                // 1 2 addr" has 4, so the address is w[3]. Only one word of address is read.
                boolean place = w.length > 5; // PROVINCE CITY DISTRICT given
                String address = w.length > (place ? 6 : 3) ? w[place ? 6 : 3] : "";
                app.fix(Double.parseDouble(w[1]), Double.parseDouble(w[2]), place ? w[3] : "", place ? w[4] : "", place ? w[5] : "", address);
            }
            case "scan" -> app.scan(rest);
            case "push" -> app.push(rest);
            // Words after the class name are passed on unparsed as the fragment's arguments.
            case "fragment" -> app.fragment(w[1], Arrays.copyOfRange(w, 2, w.length));
            case "wait" -> app.waitForNetwork();
            case "screen" -> System.out.println(app.screen());
            case "requests" -> System.out.print(app.requests());
            case "restart" -> app.restart();
            case "launch" -> app.launch(w[1], Arrays.copyOfRange(w, 2, w.length));
            case "shot" -> {
                app.shot(new File(w[1]));
                System.out.println("screenshot " + new File(w[1]).getAbsolutePath());
            }
            case "quit" -> {
                return false;
            }
            // Any unknown word prints the command list and the run goes on.
            default -> System.out.println(HELP);
        }
        return true;
    }
}
