/*
 * Runs the driver's main screen: a five-page ViewPager driven by a BottomNavigationView, plus a
 * static socket client. initView wires the navigation, then initData builds the pages, with the
 * fourth chosen by user type, and sends the launching intent through onNewIntent to pick a page.
 * onNavigationItemSelected maps item ids to pager positions, and setPage maps the other way,
 * moving the pager and selecting the matching item. Push is resumed in onCreate and stopped in
 * onDestroy. connect() shares one socket, its two streams and two worker threads across the class:
 * one prints what it receives, one writes a heartbeat every second until a write fails.
 */
package com.braravel.huoyun.sj.ui.activity.siji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.base.FragmentPagerAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.manager.ActivityManager;
import com.braravel.huoyun.sj.other.BaseData;
import com.braravel.huoyun.sj.other.DoubleClickHelper;
import com.braravel.huoyun.sj.other.ToolUtils;
import com.braravel.huoyun.sj.ui.activity.SplashActivity2;
import com.braravel.huoyun.sj.ui.fragment.DiaoDuSiJiFragment;
import com.braravel.huoyun.sj.ui.fragment.JieSuanFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.HomeSiJi1Fragment;
import com.braravel.huoyun.sj.ui.fragment.siji.MeSiJiFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.PeiHuoSiJiFragment;
import com.braravel.huoyun.sj.ui.fragment.siji.YunDan2Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okhttp3.Call;

/**
 * 司机端主页
 */
public final class MainActivity extends AppActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    //开启app默认fragment（司机首页：找货）
    public static void start(Context context) {
        start(context, HomeSiJi1Fragment.class);
    }

    /**
     * The fragment class is stored as a Serializable extra under "index" and read back under the
     * same key in onNewIntent, which looks up its pager position. FLAG_ACTIVITY_NEW_TASK is added
     * only for a non-Activity context, because Android requires it when starting an activity from
     * outside an activity.
     */
    public static void start(Context context, Class<? extends AppFragment<?>> fragmentClass) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", fragmentClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static final String HOST = "192.168.1.120";
    private static final int PORT = 8888;

    /**
     * Holds the socket of the latest connect call. The ThreadLocal keeps one socket per thread, so
     * a repeat connect on the same thread reuses it. A connect from another thread opens a new
     * socket and overwrites this field and the shared streams.
     */
    private static Socket client;
    private static final ThreadLocal<Socket> threadConnect = new ThreadLocal<>();
    /**
     * Both streams stay null until a connect call succeeds; RecvThread reads inStr and KeepThread
     * writes outStr.
     */
    private static OutputStream outStr = null;
    private static InputStream inStr = null;

    /**
     * Both threads are first created when the class loads. A Thread can be started only once, so
     * connect() starts a fresh thread in place of one that is not running.
     */
    private static Thread tRecv = new Thread(new RecvThread());
    private static Thread tKeep = new Thread(new KeepThread());



    //页面
    public ViewPager mViewPager;
    //item页面
    public FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    //主页菜单
    public BottomNavigationView mBottomNavigationView;
    private Menu menu;

    //司机管理员标识
    private int userType;
    @Override
    protected int getLayoutId() {
        return R.layout.main_siji_activity;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A non-null bundle means the system recreated this activity. NEW_TASK with CLEAR_TASK
        // makes the splash screen the root of a fresh task. super.onCreate still runs below
        // because Android throws if an activity skips it.
        if (savedInstanceState != null) {
            // 页面被系统重建时，重新从启动页进入
            toast("特殊权限进行了修改，即将重启APP");
            Intent intent = new Intent(this, SplashActivity2.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        super.onCreate(savedInstanceState);
        // onDestroy calls stopPush, so push stopped there is resumed here on every creation.
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    @Override
    public void onStart(Call call) {
        super.onStart(call);
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.vp_home_pager);
        mBottomNavigationView = findViewById(R.id.bv_home_navigation);

        mBottomNavigationView.setItemTextColor(getResources().getColorStateList(R.color.common_color_selector));
        // Passing null removes the icon tint, so each icon shows its own drawable colours for both
        // states.
        mBottomNavigationView.setItemIconTintList(null);

        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

        menu = mBottomNavigationView.getMenu();

        // Each item's view is found by its menu item id. Returning true consumes the long press,
        // so nothing else reacts to it.
        for (int i = 0; i < menu.size(); i++) {
            // 屏蔽菜单项的长按
            View view = mBottomNavigationView.findViewById(menu.getItem(i).getItemId());
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    @Override
    protected void initData() {
        requestPermissions();

        // Any exception is printed and ends the setup at that point. Pages already added stay,
        // while later steps, such as setting the adapter, routing the intent or setting the push
        // alias, are skipped.
        try {
            //司机管理员标识
            userType = AppApplication.info.getUserType();

            // The order of additions fixes the positions that setPage and onNavigationItemSelected
            // rely on: 0 YunDan2, 1 JieSuan, 2 HomeSiJi1, 3 DiaoDu or PeiHuo, 4 MeSiJi. So the
            // plain start() overload opens on position 2.
            mPagerAdapter = new FragmentPagerAdapter<>(this);
            mPagerAdapter.addFragment(YunDan2Fragment.newInstance());
            mPagerAdapter.addFragment(JieSuanFragment.newInstance());
            mPagerAdapter.addFragment(HomeSiJi1Fragment.newInstance());
            //调度
            if (userType == 4) {
                // The dispatch page is added at index 3: its menu item gets the title.
                menu.findItem(menu.getItem(3).getItemId()).setTitle("调度");
                mPagerAdapter.addFragment(DiaoDuSiJiFragment.newInstance());
            } else {
                //配货
                mPagerAdapter.addFragment(PeiHuoSiJiFragment.newInstance());
            }
            mPagerAdapter.addFragment(MeSiJiFragment.newInstance());
            // The adapter must be set before the intent is routed, since onNewIntent reads
            // mPagerAdapter and setPage moves this pager.
            mViewPager.setAdapter(mPagerAdapter);

            //接收通知
            onNewIntent(getIntent());

            // The base data is reloaded through ToolUtils.jichushuju when the session info, token
            // or base object is null, or when any cached list is empty. The check stops at the
            // first condition that matches.
            if (BaseData.info == null || BaseData.token == null ||
                    BaseData.jichu_data == null || BaseData.hwfl_data.size() == 0 ||
                    BaseData.hwfl_data.size()==0 ||
                    BaseData.chechang_data.size()==0 ||
                    BaseData.chexing_data.size()==0 ||
                    BaseData.yclx_data.size()==0 ||
                    BaseData.jsfs_data.size()==0 ||
                    BaseData.zxfs_data.size()==0 ||
                    BaseData.cllx_data.size()==0 ||
                    BaseData.cpys_data.size()==0 ||
                    BaseData.clnylx_data.size()==0 ) {
                ToolUtils.jichushuju(MainActivity.this);
            }

            //极光推送注册及设置别名
            try {
                // The SDK is initialised only when no registration id is returned. The alias is ""
                // plus the mobile, so a null mobile becomes the text "null".
                if (JPushInterface.getRegistrationID(this) == null) {
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(this);
                }
                // The lambda runs 5000 ms later on the handler, outside this try, so an exception
                // thrown inside it is not caught here.
                postDelayed(() -> {
                    String alisename = "" + AppApplication.info.getMobile();
                    //注册别名
                    JPushInterface.setAlias(getContext(), 1, alisename);
                }, 5000);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 是否跳转到了指定的页面
        int pagePosition = mPagerAdapter.getFragmentIndex((Class<? extends AppFragment<?>>) getSerializable("index"));
        if (pagePosition == -1) {
            return;
        }
        setPage(pagePosition);
    }

    /**
     * Does the reverse of onNavigationItemSelected: it moves the pager, then selects the item for
     * that position. For example, setPage(3) shows page 3 and selects home_peihuo, whichever
     * fragment sits there. A position outside 0 to 4 moves the pager but leaves the selection as
     * it was.
     */
    public void setPage(int position) {
        mViewPager.setCurrentItem(position);
        switch (position){
            case 0: mBottomNavigationView.setSelectedItemId(R.id.home_order);break;
            case 1: mBottomNavigationView.setSelectedItemId(R.id.home_jiesuan);break;
            case 2: mBottomNavigationView.setSelectedItemId(R.id.menu_home);break;
            case 3: mBottomNavigationView.setSelectedItemId(R.id.home_peihuo);break;
            case 4: mBottomNavigationView.setSelectedItemId(R.id.home_me);break;
        }
    }

    //BottomNavigationView.OnNavigationItemSelectedListener
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tapped item as selected; for an id not listed, false leaves the
        // selection unchanged.
        int id = item.getItemId();
        if (id == R.id.home_order) {
            mViewPager.setCurrentItem(0);
            return true;
        }

        if (id == R.id.home_jiesuan) {
            mViewPager.setCurrentItem(1);
            return true;
        }

        if (id == R.id.menu_home) {
            mViewPager.setCurrentItem(2);
            return true;
        }

        if (id == R.id.home_peihuo) {
            mViewPager.setCurrentItem(3);
            return true;
        }

        if (id == R.id.home_me) {
            mViewPager.setCurrentItem(4);
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // The first back press only shows the hint. A second press that DoubleClickHelper counts
        // as a double click sends the task to the background, then finishes every activity 300 ms
        // later.
        if ((!DoubleClickHelper.isOnDoubleClick())) {
            toast(R.string.home_exit_hint);
            return;
        }
        moveTaskToBack(false);
        postDelayed(() -> {
            // 准备退出
            ActivityManager.getInstance().finishAllActivities();
        }, 300);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // stopPush here pairs with resumePush in onCreate. The adapter and listener are cleared so
        // the pager and navigation view no longer hold this activity's fragments or this listener.
        super.onDestroy();
        //不再接收推送
        JPushInterface.stopPush(getApplicationContext());

        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
    }

    private void requestPermissions() {
    }

    /**
     * 发起连接请求，连接服务器
     */
    public static void connect() {
        // The streams are fetched again on every call, so they always belong to the socket in
        // client. An exception, such as a failed connection, is printed and leaves the fields as
        // they were, and no thread is started.
        try {
            client = threadConnect.get();
            if (client == null) {
                //连接服务器
                // 服务器地址可由系统属性 "app.socket.host" 指定，默认 HOST
                client = new Socket(System.getProperty("app.socket.host", HOST), PORT);
                threadConnect.set(client);
                System.out.println("========链接开始！========");
            }
            //获取输出流，向服务器端发送信息
            outStr = client.getOutputStream();
            inStr = client.getInputStream();
            //启动心跳线程
            if (!tKeep.isAlive()) {
                tKeep = new Thread(new KeepThread());
                tKeep.start();
            }
            if (!tRecv.isAlive()) {
                tRecv = new Thread(new RecvThread());
                tRecv.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开socket链接
     */
    public static void disconnect() {
        // Only the calling thread's ThreadLocal entry is removed. Closing the socket makes a read
        // blocked in RecvThread throw, which it treats as end of stream, and KeepThread ends at
        // its next failed write.
        threadConnect.remove();
        try {
            outStr.close();
            inStr.close();
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分发接收到socket消息
     */
    private static class RecvThread implements Runnable {

        public void run() {
            // 一直循环接收服务端返回的消息
            while (true) {
                // read blocks until data arrives and returns -1 at end of stream, which (like a
                // failed read) ends the thread. The message is built from the first len bytes of
                // the buffer with the platform charset.
                byte[] rece = new byte[1024];
                int len = 0;
                try {
                    len = inStr.read(rece);
                } catch (Exception e) {
                    e.printStackTrace();
                    len = -1;
                }
                if (len > -1) {
                    // One read returns at most 1024 bytes, so a longer message arrives in pieces,
                    // each printed on its own.
                    String msg = new String(rece, 0, len);
                    System.out.println(msg);
                } else {
                    break;
                }
            }
        }
    }
    /**
     * 每隔1秒发送心跳
     */
    private static class KeepThread implements Runnable {

        /**
         * An interrupt during the sleep is printed and the loop goes on, so only an IOException
         * from the write ends this thread.
         */
        public void run() {
            // 执行发送心跳消息
            try {
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    outStr.write(("send heart beat data package !").getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
