// A plain stand-in for the national freight-monitoring location SDK (com.hdgq.locationlib, 交通监测系统; a vendor AAR no
// registry serves, and its platform can't be reached here). It keeps the waybills it is given: start/restart add them to
// the app's running list, stop/pause take them off, auth answers with that list (as the SDK answers with its cache).
// It refuses what it can tell from what it is given: no credentials, no waybill, a waybill without its number or serial
// number, no vehicle number, and a pause of a waybill that is not running here. Restart and stop take a waybill this app
// never started (restart resumes one after a change of phone, vehicle or driver; stop ends it wherever it ran).
// The failure codes are the stand-in's own: "-1" something is missing, "-2" the waybill is not running.
// Every answer comes on the main thread. No data of its own.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alct.mdp.model.Identity;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class LocationOpenApi {

    /** The running waybills of each application. */
    private static final Map<Context, List<ShippingNoteInfo>> RUNNING = new WeakHashMap<>();

    private LocationOpenApi() {
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        if (isEmpty(appId) || isEmpty(appSecurity)) {
            answer(listener, null, "-1", "appId或appSecurity为空");
            return;
        }
        List<ShippingNoteInfo> running = running(context);
        synchronized (RUNNING) {
            answer(listener, new ArrayList<>(running), null, null);
        }
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, vehicleNumber, notes, true, false, listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, vehicleNumber, notes, true, false, listener);
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, vehicleNumber, notes, false, true, listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, vehicleNumber, notes, false, false, listener);
    }

    public static void rejectShippingNote(Context context, Identity identity, String shippingNoteNumber,
                                          OnResultListener listener) {
        if (identity == null || isEmpty(shippingNoteNumber)) {
            answer(listener, null, "-1", "运单号为空");
            return;
        }
        answer(listener, Collections.emptyList(), null, null);
    }

    /** Puts the notes on the running list (run) or takes them off; onlyRunning refuses notes that are not on it. */
    private static void change(Context context, String vehicleNumber, ShippingNoteInfo[] notes, boolean run,
                               boolean onlyRunning, OnResultListener listener) {
        String missing = missing(vehicleNumber, notes);
        if (missing != null) {
            answer(listener, null, "-1", missing);
            return;
        }
        List<ShippingNoteInfo> running = running(context);
        synchronized (RUNNING) {
            for (ShippingNoteInfo note : notes) {
                if (onlyRunning && running.stream().noneMatch(old -> same(old, note))) {
                    answer(listener, null, "-2", "运单" + note.getShippingNoteNumber() + "未开启");
                    return;
                }
            }
            for (ShippingNoteInfo note : notes) {
                running.removeIf(old -> same(old, note));
                if (run) {
                    running.add(note);
                }
            }
        }
        answer(listener, new ArrayList<>(Arrays.asList(notes)), null, null);
    }

    /** What the call lacks, or null. */
    private static String missing(String vehicleNumber, ShippingNoteInfo[] notes) {
        if (notes == null || notes.length == 0) {
            return "运单信息为空";
        }
        if (isEmpty(vehicleNumber)) {
            return "车牌号为空";
        }
        for (ShippingNoteInfo note : notes) {
            if (note == null || isEmpty(note.getShippingNoteNumber())) {
                return "运单号为空";
            }
            if (isEmpty(note.getSerialNumber())) {
                return "运单序列号为空";
            }
        }
        return null;
    }

    private static boolean same(ShippingNoteInfo a, ShippingNoteInfo b) {
        return Objects.equals(a.getShippingNoteNumber(), b.getShippingNoteNumber())
                && Objects.equals(a.getSerialNumber(), b.getSerialNumber());
    }

    private static List<ShippingNoteInfo> running(Context context) {
        synchronized (RUNNING) {
            return RUNNING.computeIfAbsent(context.getApplicationContext(), key -> new ArrayList<>());
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Answers on the main thread: onSuccess(list), or onFailure(code, failure) when failure is given. */
    private static void answer(OnResultListener listener, List<ShippingNoteInfo> list, String code, String failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onFailure(code, failure);
            } else {
                listener.onSuccess(list);
            }
        });
    }
}
