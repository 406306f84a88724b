/*
 * Shows the driver's own rating profile: a masked phone number, a rounded avatar, overall figures,
 * four score bars and two tabs of evaluations. initView builds the tabs from two MyEvaluteFragment
 * instances. initData fills the header from the shared user info, then posts one request whose
 * success callback writes the rates, the count and the scores into the views. Glide loads the
 * avatar through the nested GlideRoundTransform, which runs after a center crop, so the cropped
 * image gets rounded corners.
 */
package com.braravel.huoyun.sj.ui.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.NestedViewPager;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.app.AppFragment;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.request.SiJiEvaluteApi;
import com.braravel.huoyun.sj.http.response.MyEvaluteBean;
import com.braravel.huoyun.sj.http.response.OnTokenInvalid;
import com.braravel.huoyun.sj.http.response.UserInfoBean;
import com.braravel.huoyun.sj.ui.fragment.MyEvaluteFragment;

import java.security.MessageDigest;

import per.wsj.library.AndRatingBar;

public class WoDePingJiaActivity extends AppActivity{

    private TabLayout wdpj_tl;
    private NestedViewPager wdpj_viewpager;
    /**
     * The titles given to addFragment become the TabLayout labels once setupWithViewPager links
     * the two.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    private AppCompatImageView myevaluate_img_photo;
    private AppCompatTextView myevaluate_me_phone;
    /**
     * Recreated on each setInfo call; kept as a field so onDestroy can drop the reference.
     */
    private GlideRoundTransform glideRoundTransform;
    private RequestOptions options;
    private AppCompatTextView tv_wdpj_totalEvaluate,tv_myevalute_totalEvaluate,tv_wdpj_riskControlRate;
    private AndRatingBar arb_wdpj_transportEfficiency,arb_evalute_transportationSafety,arb_evalute_serviceQuality,arb_evalute_customerSatisfaction;

    @Override
    protected int getLayoutId() {
        return R.layout.wodepingjia_activity;
    }

    @Override
    protected void initView() {
        wdpj_tl = findViewById(R.id.wdpj_tl);
        wdpj_viewpager = findViewById(R.id.wdpj_viewpager);

        myevaluate_img_photo = findViewById(R.id.myevaluate_img_photo);
        myevaluate_me_phone = findViewById(R.id.myevaluate_me_phone);

        tv_myevalute_totalEvaluate = findViewById(R.id.tv_myevalute_totalEvaluate);
        tv_wdpj_totalEvaluate = findViewById(R.id.tv_wdpj_totalEvaluate);
        arb_wdpj_transportEfficiency = findViewById(R.id.arb_wdpj_transportEfficiency);
        arb_evalute_transportationSafety = findViewById(R.id.arb_evalute_transportationSafety);
        arb_evalute_serviceQuality = findViewById(R.id.arb_evalute_serviceQuality);
        arb_evalute_customerSatisfaction = findViewById(R.id.arb_evalute_customerSatisfaction);
        tv_wdpj_riskControlRate = findViewById(R.id.tv_wdpj_riskControlRate);

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Tab order follows the order of addFragment calls: the fragment built with "1" is the
        // first tab and the one with "2" is the second.
        mPagerAdapter.addFragment(MyEvaluteFragment.newInstance("1"), "收到的评价");
        mPagerAdapter.addFragment(MyEvaluteFragment.newInstance("2"), "发表的评价");
        wdpj_viewpager.setAdapter(mPagerAdapter);
        wdpj_tl.setupWithViewPager(wdpj_viewpager);
    }

    @Override
    protected void initData() {
        // Exceptions thrown while the request is built end here with a toast, for example reading
        // the id of a missing shared user info. The callback runs later, so its own errors are not
        // caught here.
        try{
            setInfo(AppApplication.info);

            String _val = "null";
            if (AppApplication.token != null && !AppApplication.token.equals("")) {
                _val = AppApplication.token;
            }
            EasyHttp.post(this)
                    .api(new SiJiEvaluteApi()
                            .setAccessToken(_val)
                            .setUserId(AppApplication.info.getId()))
                    .request(new HttpCallback<MyEvaluteBean>(this) {
                        @Override
                        public void onSucceed(MyEvaluteBean result) {

                            // When the token check reports true, nothing else in the callback
                            // runs.
                            if(OnTokenInvalid.doIt(WoDePingJiaActivity.this,result)){return;}

                            if(result.getCode() == 200){
                                tv_myevalute_totalEvaluate.setText(result.getResult().getGoodRate()+"%");
                                tv_wdpj_totalEvaluate.setText(result.getResult().getTotalEvaluate()+"条评价");
                                tv_wdpj_riskControlRate.setText(result.getResult().getRiskControlRate()+"%");

                                // Each score is multiplied by 20 before it reaches its bar, so a
                                // score of 4 is passed as 80 and 2.5 as 50.
                                arb_wdpj_transportEfficiency.setRating(result.getResult().getTransportEfficiency()*20);
                                arb_evalute_transportationSafety.setRating(result.getResult().getTransportationSafety()*20);
                                arb_evalute_serviceQuality.setRating(result.getResult().getServiceQuality()*20);
                                arb_evalute_customerSatisfaction.setRating(result.getResult().getCustomerSatisfaction()*20);

                                arb_wdpj_transportEfficiency.setIsIndicator(true);
                            }
                        }
                    });
        }catch(Exception e){
            toast("加载失败");
        }
    }

    private void setInfo(UserInfoBean.Result info){
        if(info != null){
            // Copies registration status, driver info and company licence from the given info onto
            // the shared AppApplication.info.
            AppApplication.info.setRegistStatus(info.getRegistStatus());
            AppApplication.info.setDriverInfoVo(info.getDriverInfoVo());
            AppApplication.info.setCompanyLicense(info.getCompanyLicense());
            // Failures while the URL is built or the image load is started are swallowed, so the
            // phone number below is still shown.
            try{
                // Builds the avatar URL from the configured server host, the avatar id, the
                // current token as a query parameter and a preview flag.
                String imgpath = EasyConfig.getInstance().getServer().getHost()
                        +"freight/file/view/"+info.getAvatar()+"?accessToken="+AppApplication.token+"&preview=true";

                // 5 dp corner radius, converted to pixels in the constructor.
                glideRoundTransform = new GlideRoundTransform(5);

                options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new CenterCrop(),glideRoundTransform);

                // The user icon is shown both while loading and when the load fails.
                GlideApp.with(this)
                        .load(imgpath)
                        .placeholder(R.mipmap.user)
                        .error(R.mipmap.user)
                        .apply(options)
                        .into(myevaluate_img_photo);
            }catch(Exception e){

            }

            String phone = info.getMobile();
            // Keeps the first three characters and the eighth to eleventh, so "12345678901" shows
            // as "123****8901"; the number must have at least 11 characters.
            myevaluate_me_phone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(glideRoundTransform!= null){
            glideRoundTransform = null;
        }
    }

    /**
     * Glide四个角圆角处理
     */
    public class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, used as both the x and the y radius of the drawn rectangle.
         */
        private float radius = 0f;

        public GlideRoundTransform(int dp) {
            // Uses the system display density, so 5 dp on a screen with density 3.0 gives a 15 px
            // radius.
            float density = Resources.getSystem().getDisplayMetrics().density;
            this.radius = (float) dp * density;
        }

        public GlideRoundTransform() {
            this(4);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
            // Ignores the requested output size; the result always has the size of the incoming
            // bitmap, which this screen's options have already center-cropped.
            return roundCrop(pool, bitmap);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // Reuses an ARGB_8888 bitmap of the source size from Glide's pool when one is
            // available, and otherwise allocates a new one; the alpha channel lets the cut-off
            // corners stay transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the source pixels through the rounded rectangle, so only the area
            // inside the rounded shape is copied.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        public String getId() {
            // The identity joins the class name and the rounded radius, ending in 15 for a 15 px
            // radius, so transforms with different radii get different cache keys.
            return getClass().getName() + Math.round(radius);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Feeds that identity into Glide's disk cache key, encoded with the transformation's
            // charset.
            messageDigest.update(getId().getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Two transforms are equal only when their radii match exactly, which lets Glide's
            // memory cache reuse results across instances.
            return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            // Equal radii give equal identity strings and so equal hash codes, which keeps this
            // consistent with equals.
            return getId().hashCode();
        }
    }

}
