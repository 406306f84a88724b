// A plain stand-in for the national freight-monitoring location SDK (com.hdgq.locationlib, 交通监测系统; a vendor AAR no
// registry serves, and its platform can't be reached here). It keeps the waybills it is given: start/restart add them to
// the app's running list, stop/pause take them off, auth answers with that list (as the SDK answers with its cache).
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
            answer(listener, null, "appId或appSecurity为空");
            return;
        }
        List<ShippingNoteInfo> running = running(context);
        synchronized (RUNNING) {
            answer(listener, new ArrayList<>(running), null);
        }
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, notes, true, listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, notes, true, listener);
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, notes, false, listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        change(context, notes, false, listener);
    }

    public static void rejectShippingNote(Context context, Identity identity, String shippingNoteNumber,
                                          OnResultListener listener) {
        if (identity == null || isEmpty(shippingNoteNumber)) {
            answer(listener, null, "运单号为空");
            return;
        }
        answer(listener, Collections.emptyList(), null);
    }

    private static void change(Context context, ShippingNoteInfo[] notes, boolean run, OnResultListener listener) {
        if (notes == null || notes.length == 0) {
            answer(listener, null, "运单信息为空");
            return;
        }
        List<ShippingNoteInfo> running = running(context);
        synchronized (RUNNING) {
            for (ShippingNoteInfo note : notes) {
                running.removeIf(old -> Objects.equals(old.getShippingNoteNumber(), note.getShippingNoteNumber())
                        && Objects.equals(old.getSerialNumber(), note.getSerialNumber()));
                if (run) {
                    running.add(note);
                }
            }
        }
        answer(listener, new ArrayList<>(Arrays.asList(notes)), null);
    }

    private static List<ShippingNoteInfo> running(Context context) {
        synchronized (RUNNING) {
            return RUNNING.computeIfAbsent(context.getApplicationContext(), key -> new ArrayList<>());
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Answers on the main thread: onSuccess(list), or onFailure("-1", failure) when failure is given. */
    private static void answer(OnResultListener listener, List<ShippingNoteInfo> list, String failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onFailure("-1", failure);
            } else {
                listener.onSuccess(list);
            }
        });
    }
}
