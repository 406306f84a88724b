/*
 * Shows the about screen. initView binds the version label, the beian label and the logo, and
 * registers the beian label for clicks. initData then loads the logo with rounded corners and
 * writes the installed version name into the version label. Tapping the beian label opens a
 * BrowserActivity page.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.aop.SingleClick;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.glide.GlideApp;

/**
 *    desc   : 关于界面
 */
public final class AboutActivity extends AppActivity {

    private AppCompatTextView about_version;
    private AppCompatTextView about_beian;
    private AppCompatImageView about_logo;

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initView() {
        about_version = findViewById(R.id.about_version);
        about_beian = findViewById(R.id.about_beian);
        about_logo = findViewById(R.id.about_logo);
        setOnClickListener(about_beian);
    }

    @Override
    protected void initData() {
        // Glide is given the application context rather than the activity. The transforms run in
        // order: the logo is center-cropped first, then its corners are rounded with radius 60.
        GlideApp.with(getContext().getApplicationContext())
                .load(R.mipmap.st_logo)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(60)))
                .into(about_logo);
        // If the package lookup throws, the exception is swallowed and the version label keeps
        // whatever the layout gave it.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            about_version.setText("演示应用 v"+packageInfo.versionName);
        } catch (Exception ignored) {}
    }

    /**
     * Only about_beian is registered in initView, so it is the one view this handler compares
     * against.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view==about_beian){
            BrowserActivity.start(AboutActivity.this,"https://beian.miit.gov.cn","工信部 APP 备案号:豫ICP备0000000000号-1A");
        }
    }
}
