package com.braravel.huoyun.sj.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

/**
 * Drives the app in its host (Robolectric) as a person would: launches the manifest's launcher, follows the
 * activities the app starts (results included), types, clicks, waits for the backend stand-in, and reads the screen.
 * Used by the start runner (RunApp) and by the tests.
 */
public final class Driver {

    public static final String PACKAGE = "com.braravel.huoyun.sj";

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** The activity waiting for another app's answer (a gallery pick, a photo), if any. */
    private Entry waiting;
    private Intent waitingFor;
    private final StandInServer server;
    /** Intents the app sent outside itself (dialer, settings, browser, other apps). */
    public final List<Intent> outside = new ArrayList<>();

    public Driver(StandInServer server) {
        this.server = server;
        // the host plays the app's sound files (res/raw) as a device would: each lasts a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a device has a primary external volume (all-files access is checked on it); this host has none until given
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // FileProvider keeps its roots in a static cache, while each test's app has a data folder of its own
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's MAIN/LAUNCHER activity, as a tap on the app's icon does. */
    public Activity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        ResolveInfo ri = app().getPackageManager().resolveActivity(launch, 0);
        if (ri == null) throw new IllegalStateException("no launcher activity in the manifest");
        launch.setClassName(app(), ri.activityInfo.name);
        open(launch, -1);
        settle();
        return current();
    }

    /**
     * Starts an activity by class name (relative to the app's package or full) with extras: KEY=TEXT, KEY:int=N,
     * KEY:long=N, or KEY:BEAN_CLASS=FILE.json (the bean, e.g. http.response.ResultClassBean.Result.Records, read
     * from the JSON file with Gson).
     */
    public Activity launch(String className, String... extras) {
        String name = className.startsWith(".") ? PACKAGE + className
                : className.contains(".") && !className.startsWith("ui.") ? className : PACKAGE + "." + className;
        Intent intent = new Intent().setClassName(app(), name);
        for (String kv : extras) {
            int i = kv.indexOf('=');
            String key = kv.substring(0, i), value = kv.substring(i + 1);
            int t = key.indexOf(':');
            String type = t < 0 ? "" : key.substring(t + 1);
            if (t >= 0) key = key.substring(0, t);
            if (type.isEmpty()) intent.putExtra(key, value);
            else if (type.equals("int")) intent.putExtra(key, Integer.parseInt(value));
            else if (type.equals("long")) intent.putExtra(key, Long.parseLong(value));
            else intent.putExtra(key, (java.io.Serializable) bean(type, new File(value)));
        }
        open(intent, -1);
        settle();
        return current();
    }

    /** The bean of class NAME (relative to the app's package or full; nested classes with '.' or '$') read from JSON. */
    private static Object bean(String name, File json) {
        try {
            String text = new String(java.nio.file.Files.readAllBytes(json.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            return new com.google.gson.Gson().fromJson(text, type(name));
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("cannot read " + json + ": " + e);
        }
    }

    private static Class<?> type(String name) {
        for (String full : new String[] {PACKAGE + "." + name, name}) {
            for (String n = full; n.contains("."); n = n.substring(0, n.lastIndexOf('.')) + "$" + n.substring(n.lastIndexOf('.') + 1)) {
                try {
                    return Class.forName(n);
                } catch (ClassNotFoundException ignored) {
                    // a nested class: try with '$' before its name
                }
            }
        }
        throw new IllegalArgumentException("no class " + name);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Ends every activity, then launches the launcher again in the same process (preferences kept). */
    public Activity restart() {
        while (!stack.isEmpty()) {
            Entry e = stack.remove(stack.size() - 1);
            destroy(e);
        }
        return start();
    }

    private void open(Intent intent, int requestCode) {
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
            if (ri != null && PACKAGE.equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && top != null) {
            // the host's permission dialog: the person allows what the app asks for; the answer goes back the way
            // Android sends it (dispatchActivityResult), which also ends the activity's pending request
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app()).grantPermissions(names);
            shadowOf(top.controller.get()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            return;
        }
        if (cn == null || !PACKAGE.equals(cn.getPackageName())) {
            outside.add(intent);
            if (requestCode >= 0 && top != null) {
                waiting = top;
                waitingFor = intent;
            }
            return;
        }
        Class<? extends Activity> cls;
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            launchMode = app().getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot start " + cn.getClassName() + ": " + e);
        }
        boolean clearTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0 && clearTop; i--) {
            if (stack.get(i).controller.get().getClass() == cls) {
                while (stack.size() > i + 1) destroy(stack.remove(stack.size() - 1));
                Entry e = stack.get(i);
                e.controller.newIntent(intent);
                if (top != null && top != e) e.controller.restart().resume();
                return;
            }
        }
        if (top != null) top.controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(new Entry(c, intent, requestCode));
        if (top != null && !top.controller.get().isFinishing()) top.controller.stop();
    }

    private void destroy(Entry e) {
        Activity a = e.controller.get();
        if (a.isDestroyed()) return;
        try {
            e.controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // an activity that ends in the middle of its own start cannot be taken through every state
        }
    }

    /** Runs what is due on the main thread, then follows started and finished activities until nothing changes. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            idle();
            boolean changed = false;
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                int requestCode = -1;
                Activity a = current();
                if (a != null) {
                    org.robolectric.shadows.ShadowActivity.IntentForResult r =
                            shadowOf(a).peekNextStartedActivityForResult();
                    if (r != null && r.intent == next) requestCode = r.requestCode;
                    if (r != null) shadowOf(a).getNextStartedActivityForResult();
                }
                open(next, requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                Activity a = e.controller.get();
                if (!a.isFinishing() && !a.isDestroyed()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                destroy(e);
                changed = true;
                if (wasTop && !stack.isEmpty()) {
                    Entry below = stack.get(stack.size() - 1);
                    if (e.requestCode >= 0) {
                        shadowOf(below.controller.get()).receiveResult(e.intent,
                                shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    }
                    below.controller.restart().resume();
                }
            }
            if (!changed) return;
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (bounded) until the backend stand-in has answered and the main thread has nothing due soon. */
    public void waitForNetwork() {
        long end = System.currentTimeMillis() + 8000;
        int quiet = 0;
        int seen = server == null ? 0 : server.requests().size();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end && quiet < 12) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            settle();
            int now = server == null ? 0 : server.requests().size();
            boolean busy = now != seen || (server != null && server.inFlight() > 0);
            seen = now;
            Duration next = looper.getNextScheduledTaskTime();
            long due = next.toMillis() - android.os.SystemClock.uptimeMillis();
            if (!busy && (next.isZero() || due > 2000)) quiet++;
            else quiet = 0;
            looper.idleFor(Duration.ofMillis(Math.max(0, Math.min(250, due))));
        }
        settle();
    }

    /** The dialog on top, when one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && c == current()) return d;
        }
        return null;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    public View view(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", PACKAGE);
        if (id == 0) throw new IllegalArgumentException("no id/" + idName);
        View v = root().findViewById(id);
        if (v == null && dialog() != null) v = current().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view id/" + idName + " on " + where());
        return v;
    }

    private String where() {
        return current().getClass().getSimpleName() + (dialog() != null ? " (dialog)" : "");
    }

    public void type(String idName, String text) {
        ((EditText) usable(view(idName), "id/" + idName)).setText(text);
        settle();
    }

    public void click(String idName) {
        usable(view(idName), "id/" + idName).performClick();
        settle();
    }

    /** V, when a person's finger could reach it on the laid-out screen: shown, enabled and of some width and height. */
    private View usable(View v, String name) {
        layOut(v.getRootView());
        String why = !v.isShown() ? "isn't shown" : !v.isEnabled() ? "isn't enabled"
                : v.getWidth() == 0 || v.getHeight() == 0 ? "is " + v.getWidth() + "x" + v.getHeight() + " (nothing to tap)" : null;
        if (why != null) throw new IllegalStateException(name + " on " + where() + " " + why);
        return v;
    }

    /** Lays ROOT out at its size when a change asked for it (the host runs no frame in between). */
    private static void layOut(View root) {
        if (!root.isLayoutRequested() && root.isLaidOut()) return;
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** Clicks the first shown view whose text is TEXT (or, failing that, contains it), or its clickable parent. */
    public void clickText(String text) {
        View v = findText(root(), text, true);
        if (v == null) v = findText(root(), text, false);
        if (v == null) throw new IllegalArgumentException("no view shows \"" + text + "\" on " + where());
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : v).performClick();
        settle();
    }

    private static View findText(View v, String text, boolean exact) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString();
            if (exact ? s.equals(text) : s.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The shown view with id ID_NAME on the current page of every ViewPager it is in (a hidden page, or a pager's
     * page beside the current one, may hold one with the same id first), else the first.
     */
    private View shown(String idName) {
        int id = app().getResources().getIdentifier(idName, "id", PACKAGE);
        List<View> found = new ArrayList<>();
        shown(root(), id, found);
        if (found.isEmpty() && dialog() != null) shown(current().getWindow().getDecorView(), id, found);
        for (View v : found) if (onCurrentPage(v)) return v;
        return found.isEmpty() ? view(idName) : found.get(0);
    }

    private static void shown(View v, int id, List<View> into) {
        if (!v.isShown()) return;
        if (v.getId() == id) into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) shown(g.getChildAt(i), id, into);
        }
    }

    /** Whether V is on the current page of each ViewPager above it (the host draws no frames, so a pager's scroll to it may not have run). */
    private static boolean onCurrentPage(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (!(c.getParent() instanceof androidx.viewpager.widget.ViewPager)) continue;
            try {
                java.lang.reflect.Field position = androidx.viewpager.widget.ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                if (position.getInt(c.getLayoutParams()) != ((androidx.viewpager.widget.ViewPager) c.getParent()).getCurrentItem()) return false;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** Item POS of the list ID_NAME, scrolled to as a person would (a list the screen squeezes is laid out taller). */
    private View itemView(String idName, int pos) {
        View v = shown(idName);
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(pos);
            layOut(rv.getRootView());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            if (h == null) {
                rv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(rv.getWidth(), 480), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 2000), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
                h = rv.findViewHolderForAdapterPosition(pos);
            }
            if (h == null) throw new IllegalArgumentException("id/" + idName + " has no item " + pos);
            return h.itemView;
        }
        throw new IllegalArgumentException("id/" + idName + " is no list");
    }

    public void item(String idName, int pos) {
        View v = shown(idName);
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            av.performItemClick(av.getChildAt(pos), pos, av.getItemIdAtPosition(pos));
        } else {
            itemView(idName, pos).performClick();
        }
        settle();
    }

    public void child(String idName, int pos, String childId) {
        int id = app().getResources().getIdentifier(childId, "id", PACKAGE);
        View c = itemView(idName, pos).findViewById(id);
        if (c == null) throw new IllegalArgumentException("item " + pos + " of id/" + idName + " has no id/" + childId);
        usable(c, "id/" + childId + " in item " + pos + " of id/" + idName).performClick();
        settle();
    }

    public void tab(String idName, int pos) {
        View v = view(idName);
        if (v instanceof TabLayout) {
            ((TabLayout) v).getTabAt(pos).select();
        } else if (v instanceof BottomNavigationView) {
            BottomNavigationView nav = (BottomNavigationView) v;
            nav.setSelectedItemId(nav.getMenu().getItem(pos).getItemId());
        } else {
            throw new IllegalArgumentException("id/" + idName + " has no tabs");
        }
        settle();
    }

    /** Presses back once the screen has its answers (a person waits for the loading to end), the top dialog first. */
    public void back() {
        waitForNetwork();
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else current().onBackPressed();
        settle();
    }

    /**
     * Answers the other app the current screen waits for as a person would there: picks IMAGE in the gallery, or
     * takes it as the photo when the camera was asked for (written to the place the app gave).
     */
    public void pick(File image) throws java.io.IOException {
        if (waiting == null) throw new IllegalStateException("no screen waits for a picture");
        Activity a = waiting.controller.get();
        Intent asked = waitingFor;
        Intent data = null;
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            android.net.Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            try (OutputStream os = app().getContentResolver().openOutputStream(out)) {
                java.nio.file.Files.copy(image.toPath(), os);
            }
        } else {
            data = new Intent().setData(android.net.Uri.fromFile(image));
        }
        waiting = null;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
        settle();
    }

    /**
     * Gives the current screen a location fix as the device's location service would: every AMapLocationListener
     * the activity or its shown fragments registered (the screen itself, or a field holding one) hears it.
     */
    public void fix(double latitude, double longitude, String address) {
        fix(latitude, longitude, "", "", "", address);
    }

    /** A fix that also names its province, city and district, as a device's fix does. */
    public void fix(double latitude, double longitude, String province, String city, String district, String address) {
        com.amap.api.location.AMapLocation loc = new com.amap.api.location.AMapLocation("gps");
        loc.setLatitude(latitude);
        loc.setLongitude(longitude);
        loc.setErrorCode(0);
        loc.setProvince(province);
        loc.setCity(city);
        loc.setDistrict(district);
        loc.setAddress(address);
        List<Object> owners = new ArrayList<>();
        owners.add(current());
        if (current() instanceof androidx.fragment.app.FragmentActivity) {
            fragments(((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager(), owners);
        }
        for (Object owner : owners) {
            if (owner instanceof com.amap.api.location.AMapLocationListener) {
                ((com.amap.api.location.AMapLocationListener) owner).onLocationChanged(loc);
            }
            for (Class<?> c = owner.getClass(); c.getName().startsWith(PACKAGE); c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (!com.amap.api.location.AMapLocationListener.class.isAssignableFrom(f.getType())) continue;
                    try {
                        f.setAccessible(true);
                        Object l = f.get(owner);
                        if (l != null && l != owner) ((com.amap.api.location.AMapLocationListener) l).onLocationChanged(loc);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        settle();
    }

    private static void fragments(androidx.fragment.app.FragmentManager fm, List<Object> into) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (!f.isResumed()) continue;
            into.add(f);
            fragments(f.getChildFragmentManager(), into);
        }
    }

    /** Delivers a push message to the receiver the manifest declares, as the push service does (extras "message", "extras"). */
    public void push(String message) {
        app().sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(PACKAGE).setPackage(PACKAGE)
                .putExtra("message", message).putExtra("extras", "{}"));
        settle();
    }

    /** Hands TEXT to the listener of the QR scanner that scans on the screen, as the camera's decoder would. */
    public void scan(String text) {
        cn.bingoogolapple.qrcode.core.QRCodeView scanner = scanner(current().getWindow().getDecorView());
        if (scanner == null) throw new IllegalStateException("no QR scanner scans on " + where());
        try {
            java.lang.reflect.Field f = cn.bingoogolapple.qrcode.core.QRCodeView.class.getDeclaredField("mDelegate");
            f.setAccessible(true);
            // The camera stops spotting once it hands a result on; the screen starts it again to read another code
            scanner.stopSpot();
            ((cn.bingoogolapple.qrcode.core.QRCodeView.Delegate) f.get(scanner)).onScanQRCodeSuccess(text);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    private static cn.bingoogolapple.qrcode.core.QRCodeView scanner(View v) {
        if (!v.isShown()) return null;
        if (v instanceof cn.bingoogolapple.qrcode.core.QRCodeView && ((cn.bingoogolapple.qrcode.core.QRCodeView) v).isSpotting()) {
            return (cn.bingoogolapple.qrcode.core.QRCodeView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                cn.bingoogolapple.qrcode.core.QRCodeView f = scanner(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Shows the fragment CLASS (relative to the app's package or full), made by its newInstance or constructor with
     * ARGS, in the runner's plain host screen; a fragment typed for the kind of screen that shows now (e.g. the
     * driver's MainActivity: TitleBarFragment<MainActivity>) is shown there instead, in place of its content.
     */
    public Activity fragment(String className, String... args) {
        Class<?> cls = type(className);
        Object f = null;
        try {
            for (java.lang.reflect.Method m : cls.getMethods()) {
                if (f == null && m.getName().equals("newInstance") && java.lang.reflect.Modifier.isStatic(m.getModifiers())
                        && m.getParameterCount() == args.length) f = m.invoke(null, values(m.getParameterTypes(), args));
            }
            for (java.lang.reflect.Constructor<?> k : cls.getConstructors()) {
                if (f == null && k.getParameterCount() == args.length) f = k.newInstance(values(k.getParameterTypes(), args));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + cls.getSimpleName() + ": " + e);
        }
        if (f == null) throw new IllegalArgumentException(cls.getSimpleName() + " has no newInstance or constructor of " + args.length + " arguments");
        return fragment((androidx.fragment.app.Fragment) f);
    }

    /** Shows FRAGMENT as fragment(CLASS) does: in the screen shown now when it is typed for it, else in the plain host. */
    public Activity fragment(androidx.fragment.app.Fragment f) {
        Class<?> typed = typedFor(f.getClass());
        if (!typed.isAssignableFrom(FragmentHost.class) && typed.isInstance(current())) {
            ((ViewGroup) current().findViewById(android.R.id.content)).removeAllViews();
        } else {
            shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName(app(), FragmentHost.class));
            launch(new Intent().setClassName(app(), FragmentHost.class.getName()));
        }
        ((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, f).commitNow();
        settle();
        return current();
    }

    private static Object[] values(Class<?>[] types, String[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            out[i] = t == int.class || t == Integer.class ? Integer.valueOf(args[i]) : t == long.class || t == Long.class ? Long.valueOf(args[i])
                    : t == boolean.class || t == Boolean.class ? Boolean.valueOf(args[i]) : args[i];
        }
        return out;
    }

    /** The activity class a fragment is typed for (the A of BaseFragment<A>), or Activity. */
    private static Class<?> typedFor(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof java.lang.reflect.ParameterizedType) {
                for (java.lang.reflect.Type t : ((java.lang.reflect.ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()) {
                    if (t instanceof Class && Activity.class.isAssignableFrom((Class<?>) t)) return (Class<?>) t;
                }
            }
        }
        return Activity.class;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The current activity, the shown texts of the activity and of the top dialog, and the latest toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("activity: ").append(a == null ? "(none)" : a.getClass().getName()).append('\n');
        if (a != null) {
            sb.append("texts:");
            texts(a.getWindow().getDecorView(), sb);
            sb.append('\n');
        }
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog:");
            texts(d.getWindow().getDecorView(), sb);
            sb.append('\n');
        }
        sb.append("toast: ").append(toast());
        if (!outside.isEmpty()) {
            Intent last = outside.get(outside.size() - 1);
            sb.append("\noutside: ").append(last.getAction()).append(' ').append(last.getDataString());
        }
        return sb.toString();
    }

    /** The shown texts of the whole screen (activity and top dialog) in one string. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        if (current() != null) texts(current().getWindow().getDecorView(), sb);
        if (dialog() != null) texts(dialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) sb.append(" [").append(t).append(']');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    public String requests() {
        StringBuilder sb = new StringBuilder();
        for (Object r : server.requests()) sb.append(r).append('\n');
        return sb.toString();
    }

    public void shot(File f) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** Starts an activity from an Intent the caller built (any extras, e.g. Serializable beans), as Android would. */
    public Activity launch(Intent intent) {
        open(intent, -1);
        settle();
        return current();
    }
}
