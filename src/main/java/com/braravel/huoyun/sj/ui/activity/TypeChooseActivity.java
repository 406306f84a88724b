/*
 * Routes the user from two setting rows into certification screens. The second row always opens
 * driver certification. The first row branches on the user type in AppApplication.info: type 3
 * with no driver info or no customer type opens a bottom menu offering owner or individual
 * certification, type 4 opens a company flow, and types 0 to 2 do nothing. The menu view is
 * inflated once in initView, and the dialog is built on first need and reused after that.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.widget.layout.SettingBar;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.ui.dialog.MenuDialog;

public class TypeChooseActivity extends AppActivity {
    private SettingBar sjcyr, jsy;
    View dialogView;
    /**
     * Stays null until the type-3 branch first needs the menu; after that the same dialog is shown
     * again.
     */
    BaseDialog md;
    private AppCompatTextView tv1, tv2, tv3, tv4;

    @Override
    protected int getLayoutId() {
        return R.layout.typechoose_activity;
    }

    @Override
    protected void initView() {
        sjcyr = (SettingBar) findViewById(R.id.sjcyr);
        jsy = (SettingBar) findViewById(R.id.jsy);
        // Inflated with no parent so it can become the dialog's content; its buttons are wired
        // here, before any dialog exists.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_si_ge_btn, null);
        tv1 = dialogView.findViewById(R.id.btn1);
        tv1.setText("请选择用户认证类型");
        // The first button serves as a gray title and is never registered for clicks.
        tv1.setTextColor(getResources().getColor(R.color.gray));

        tv2 = dialogView.findViewById(R.id.btn2);
        tv2.setText("车主");
        tv3 = dialogView.findViewById(R.id.btn3);
        tv3.setText("个体户");
        tv4 = dialogView.findViewById(R.id.btn4);
        tv4.setText("取消");
        // This view only appears inside the dialog, so md already exists whenever Cancel can be
        // tapped.
        tv4.setOnClickListener(v -> {
            md.dismiss();
        });


        // tv4 is left out because it has its own listener above.
        setOnClickListener(sjcyr, jsy, tv2, tv3);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        try {
            // tv2 and tv3 are visible only inside the dialog, so md is non-null by the time they
            // are clicked.
            if (v == tv2) {
                md.dismiss();
                startActivity(CheZhuRenZheng5Activity.class);
            }else if(v==tv3){
                md.dismiss();
                startActivity(GeTiHuRenZheng4Activity.class);
            }else  if (v == sjcyr) {
                // Cases 0, 1 and 2 fall through to a plain break, so those users see no response.
                switch (AppApplication.info.getUserType()) {
                    case 0:
                    case 1:
                    case 2:
                        break;
                    case 3:
                        //没有司机信息
                        if (AppApplication.info.getDriverInfoVo() == null) {
                            if (md == null) {
                                md = new MenuDialog.Builder(getContext())
                                        .setContentView(dialogView)
                                        .setGravity(Gravity.BOTTOM)
                                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                                        .show();
                            } else {
                                md.show();
                            }
                            // Breaking here skips the customer-type check below, which would call
                            // a method on the null driver info.
                            break;
                        }
                        //没有customerType
                        if(AppApplication.info.getDriverInfoVo().getCustomerType()==null){
                            if (md == null) {
                                md = new MenuDialog.Builder(getContext())
                                        .setContentView(dialogView)
                                        .setGravity(Gravity.BOTTOM)
                                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                                        .show();
                            } else {
                                md.show();
                            }
                        }

                        break;
                    // Values outside 0 to 4 match no case and are ignored.
                    case 4:
                        startActivity(TransportCommpany1Activity.class);
                }
            } else if(v==jsy){
                startActivity(SiJiRenZheng1Activity.class);
            }

        } catch (Exception e) {
            // An exception during routing is only printed, so the click ends without opening a
            // screen.
            e.printStackTrace();
        }
    }
}
