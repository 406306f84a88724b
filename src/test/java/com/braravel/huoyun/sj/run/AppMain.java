package com.braravel.huoyun.sj.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: boots Robolectric (the app's host) with the backend stand-in, launches the app and runs a script.
 *   mvn -q test-compile exec:java -Dbackend.data=DIR -Dapp.args="clicktext 同意 wait screen"
 *   mvn -q test-compile exec:java -Dbackend.data=DIR -Dapp.args=-i     (commands on standard input)
 */
public final class AppMain {
    public static void main(String[] args) {
        // RunApp runs inside Robolectric's sandbox class loader (its own copy of the class): pass args as a property.
        System.setProperty(RunApp.ARGS_PROPERTY, String.join(" ", args));
        Result r = new JUnitCore().run(Request.method(RunApp.class, "run"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
