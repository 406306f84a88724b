/*
 * Shows an order's consultation thread. Each record is either a user message (type 1) or a service
 * reply (any other type), with an avatar, a time, text and up to three pictures. onBindView splits
 * the record's comma-separated picture names into the holder's describePicture, hides the other
 * side's panel, and passes the views to setUserData or setServicveData. Those methods fill the
 * panel and call loadImg1..3, which build a file-view URL from the HTTP host, the picture name and
 * the app token, then load it with Glide. Tapping a picture rebuilds that URL and hands it to the
 * AlertImg callback.
 */
package com.braravel.huoyun.sj.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyConfig;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppAdapter;
import com.braravel.huoyun.sj.app.AppApplication;
import com.braravel.huoyun.sj.http.glide.GlideApp;
import com.braravel.huoyun.sj.http.response.ConsultationTypeBean;

public final class OrderdetailsAdapter extends AppAdapter<ConsultationTypeBean.Result> {
    /**
     * Receives the full URL of a tapped picture. It is set once in the constructor and shared by
     * every holder.
     */
    private AlertImg alertImg;
    public OrderdetailsAdapter(Context context, AlertImg alertImg) {
        super(context);
        this.alertImg=alertImg;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * One layout serves both message kinds, and the holder is the click listener for all six
     * picture views.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder implements View.OnClickListener {

        private AppCompatImageView item_od_serviceimg;
        private AppCompatTextView item_tv_od_servicecreatetime;
        private AppCompatTextView item_tv_od_servicedescribes;
        private AppCompatImageView img_od_serviceimg1;
        private AppCompatImageView img_od_serviceimg2;
        private AppCompatImageView img_od_serviceimg3;

        private AppCompatImageView item_od_img_user;
        private AppCompatTextView item_od_tv_usercreatetime;
        private AppCompatTextView item_od_tv_userdescribes;
        private AppCompatImageView item_od_userimg1;
        private AppCompatImageView item_od_userimg2;
        private AppCompatImageView item_od_userimg3;

        private LinearLayout ll_od_adapter_service;
        private RelativeLayout rl_od_adapter_user;
        private LinearLayout ll_userimg;
        private LinearLayout ll_serviceimg;
        /**
         * Holds the picture names of the row last bound to this holder. onClick indexes into it,
         * so a tap refers to the most recent onBindView.
         */
        String[] describePicture=null;

        private ViewHolder() {
            super(R.layout.orderdetails_adapter);
            item_od_serviceimg=findViewById(R.id.item_od_serviceimg);
            item_tv_od_servicecreatetime=findViewById(R.id.item_tv_od_servicecreatetime);
            item_tv_od_servicedescribes=findViewById(R.id.item_tv_od_servicedescribes);
            img_od_serviceimg1=findViewById(R.id.img_od_serviceimg1);
            img_od_serviceimg2=findViewById(R.id.img_od_serviceimg2);
            img_od_serviceimg3=findViewById(R.id.img_od_serviceimg3);

            item_od_img_user=findViewById(R.id.item_od_img_user);
            item_od_tv_usercreatetime=findViewById(R.id.item_od_tv_usercreatetime);
            item_od_tv_userdescribes=findViewById(R.id.item_od_tv_userdescribes);
            item_od_userimg1=findViewById(R.id.item_od_userimg1);
            item_od_userimg2=findViewById(R.id.item_od_userimg2);
            item_od_userimg3=findViewById(R.id.item_od_userimg3);

            ll_od_adapter_service=findViewById(R.id.ll_od_adapter_service);
            rl_od_adapter_user=findViewById(R.id.rl_od_adapter_user);


            ll_userimg=findViewById(R.id.ll_userimg);
            ll_serviceimg=findViewById(R.id.ll_serviceimg);
            // A service picture and a user picture in the same slot share one case in onClick, so
            // one listener covers both panels.
            img_od_serviceimg1.setOnClickListener(this);
            img_od_serviceimg2.setOnClickListener(this);
            img_od_serviceimg3.setOnClickListener(this);
            item_od_userimg1.setOnClickListener(this);
            item_od_userimg2.setOnClickListener(this);
            item_od_userimg3.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Slot n maps to describePicture[n-1]. For example, tapping the second picture of a
            // row whose names were a,b,c sends the URL for b.
            switch (v.getId()){
                case R.id.img_od_serviceimg1:
                case R.id.item_od_userimg1:
                    // The URL has the same shape as the ones loadImg1..3 load: host,
                    // freight/file/view/, the name, then the accessToken and preview query. The
                    // callback therefore gets the image shown in the tapped view.
                    String img1= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + describePicture[0] + "?accessToken="+ AppApplication.token+"&preview=true";
                    alertImg.imgId(img1);
                    break;
                case R.id.img_od_serviceimg2:
                case R.id.item_od_userimg2:
                    String img2= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + describePicture[1] + "?accessToken="+ AppApplication.token+"&preview=true";
                    alertImg.imgId(img2);
                    break;
                case R.id.img_od_serviceimg3:
                case R.id.item_od_userimg3:
                    String img3= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + describePicture[2] + "?accessToken="+ AppApplication.token+"&preview=true";
                    alertImg.imgId(img3);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onBindView(int position) {
            try {
                // A value such as a,b,c splits into three names. Null or empty sets
                // describePicture to null, which the visibility checks below treat as having no
                // pictures.
                String digest=getItem(position).getDescribePicture();
                if(digest!=null && !digest.equals("") &&!digest.isEmpty()){
                    describePicture = digest.split(",");
                }else {
                    describePicture = null;
                }
                // Type 1 is a user message, and every other value renders as a service reply. Each
                // branch hides the opposite panel first, because a recycled holder may still show
                // it from an earlier row.
                if (getItem(position).getType() == 1){
                    ll_serviceimg.setVisibility(View.GONE);
                    ll_od_adapter_service.setVisibility(View.GONE);
                    // The picture row is hidden when there are no names. Otherwise the panel's
                    // setter shows one to three of them.
                    if (describePicture == null || describePicture.length == 0){
                        ll_userimg.setVisibility(View.GONE);
                    }else {
                        ll_userimg.setVisibility(View.VISIBLE);
                    }
                    //设置用户数据
                    setUserData(item_od_img_user,item_od_tv_usercreatetime,
                            getItem(position).getCreateTime(),item_od_tv_userdescribes,
                            getItem(position).getDescribes(),describePicture,item_od_userimg1,item_od_userimg2,item_od_userimg3);
                }else {
                    ll_userimg.setVisibility(View.GONE);
                    rl_od_adapter_user.setVisibility(View.GONE);
                    if (describePicture == null || describePicture.length == 0){
                        ll_serviceimg.setVisibility(View.GONE);
                    }else {
                        ll_serviceimg.setVisibility(View.VISIBLE);
                    }
                    //设置客服数据
                    setServicveData(item_od_serviceimg,item_tv_od_servicecreatetime,
                            getItem(position).getCreateTime(),item_tv_od_servicedescribes,
                            getItem(position).getDescribes(),describePicture,img_od_serviceimg1,img_od_serviceimg2,img_od_serviceimg3);
                }
            }catch (Exception e){

            }
        }

        //设置客服数据
        private void setServicveData(AppCompatImageView item_od_serviceimg, AppCompatTextView item_tv_od_servicecreatetime,
                                     String createTime, AppCompatTextView item_tv_od_servicedescribes, String describes,
                                     String[] describePicture, AppCompatImageView img_od_serviceimg1, AppCompatImageView img_od_serviceimg2, AppCompatImageView img_od_serviceimg3) {
            // Made visible again here because an earlier user-row bind on this holder may have
            // hidden it.
            ll_od_adapter_service.setVisibility(View.VISIBLE);
            //设置客服头像
            GlideApp.with(getContext())
                .load(R.mipmap.service)
                .placeholder(R.mipmap.service)
                .error(R.mipmap.service)
                .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                .into(item_od_serviceimg);
            //设置创建时间
            item_tv_od_servicecreatetime.setText(createTime);
            // The description is set before the picture count is checked. With describePicture
            // null, reading length throws and the catch ends the method; the picture row is
            // already hidden by onBindView in that case.
            try {
                //设置描述内容
                item_tv_od_servicedescribes.setText(describes);
                //如果图片数量只有1
                if (describePicture.length == 1){
                    //设置图片
                    loadImg1(img_od_serviceimg1,describePicture[0]);
                    img_od_serviceimg1.setVisibility(View.VISIBLE);
                    img_od_serviceimg2.setVisibility(View.GONE);
                    img_od_serviceimg3.setVisibility(View.GONE);
                }else if (describePicture.length == 2){
                    //设置图2
                    loadImg1(img_od_serviceimg1,describePicture[0]);
                    loadImg2(img_od_serviceimg2,describePicture[1]);
                    img_od_serviceimg1.setVisibility(View.VISIBLE);
                    img_od_serviceimg2.setVisibility(View.VISIBLE);
                    img_od_serviceimg3.setVisibility(View.GONE);
                }else if (describePicture.length == 3){
                    loadImg1(img_od_serviceimg1,describePicture[0]);
                    loadImg2(img_od_serviceimg2,describePicture[1]);
                    loadImg3(img_od_serviceimg3,describePicture[2]);
                    img_od_serviceimg1.setVisibility(View.VISIBLE);
                    img_od_serviceimg2.setVisibility(View.VISIBLE);
                    img_od_serviceimg3.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){

            }
        }
        //设置默认用户数据
        private void setUserData(AppCompatImageView item_od_user_photo, AppCompatTextView item_od_tv_usercreatetime,
                                 String createTime, AppCompatTextView item_od_tv_userdescribes, String describes, String[] describePicture,
                                 AppCompatImageView item_od_userimg1, AppCompatImageView item_od_userimg2, AppCompatImageView item_od_userimg3) {
            // Shown first, then hidden again below if the message text is empty, so an empty user
            // message shows no user panel.
            rl_od_adapter_user.setVisibility(View.VISIBLE);
            //设置个人头像
            String url= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + AppApplication.info.getAvatar() + "?accessToken="+AppApplication.token+"&preview=true";
            GlideApp.with(getContext())
                .load(url)
                .placeholder(R.mipmap.user)
                .error(R.mipmap.user)
                .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()))
                    .into(item_od_user_photo);
            //设置创建时间
            item_od_tv_usercreatetime.setText(createTime);
            try {
                //设置描述内容
                if (describes==null || describes.equals("") || describes.isEmpty()){
                    rl_od_adapter_user.setVisibility(View.GONE);
                }
                item_od_tv_userdescribes.setText(describes);
                //如果用户上传的图片数量只有1
                if (describePicture.length == 1){
                    //设置图片
                    loadImg1(item_od_userimg1,describePicture[0]);
                    item_od_userimg1.setVisibility(View.VISIBLE);
                    item_od_userimg2.setVisibility(View.GONE);
                    item_od_userimg3.setVisibility(View.GONE);
                }else if (describePicture.length == 2){
                    //设置图2
                    loadImg1(item_od_userimg1,describePicture[0]);
                    loadImg2(item_od_userimg2,describePicture[1]);
                    item_od_userimg1.setVisibility(View.VISIBLE);
                    item_od_userimg2.setVisibility(View.VISIBLE);
                    item_od_userimg3.setVisibility(View.GONE);
                }else if (describePicture.length == 3){
                    loadImg1(item_od_userimg1,describePicture[0]);
                    loadImg2(item_od_userimg2,describePicture[1]);
                    loadImg3(item_od_userimg3,describePicture[2]);
                    item_od_userimg1.setVisibility(View.VISIBLE);
                    item_od_userimg2.setVisibility(View.VISIBLE);
                    item_od_userimg3.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){

            }


        }
        //加载图片1
        private void loadImg1(AppCompatImageView img,String url1){
            // Builds the same host, file-view path and token URL used for taps. The loading image
            // shows while fetching, and the placeholder icon shows if the request fails.
            String url= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + url1 + "?accessToken="+AppApplication.token+"&preview=true";
            GlideApp.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.loading)
                    .error(R.drawable.avatar_placeholder_ic)
                    .into(img);
        }
        //加载图片2
        private void loadImg2(AppCompatImageView img,String url1){
            // Identical to loadImg1 and used for the second slot.
            String url= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + url1 + "?accessToken="+AppApplication.token+"&preview=true";
            GlideApp.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.loading)
                    .error(R.drawable.avatar_placeholder_ic)
                    .into(img);
        }
        //加载图片3
        private void loadImg3(AppCompatImageView img,String url1){
            // Identical to loadImg1 and used for the third slot.
            String url= EasyConfig.getInstance().getServer().getHost() + "freight/file/view/" + url1 + "?accessToken="+AppApplication.token+"&preview=true";
            GlideApp.with(getContext())
                    .load(url)
                    .placeholder(R.mipmap.loading)
                    .error(R.drawable.avatar_placeholder_ic)
                    .into(img);
        }

    }
    /**
     * Implemented by the screen that owns the adapter. imgId receives a complete picture URL
     * rather than a bare file name.
     */
    public interface  AlertImg{
        void imgId(String id);
    }
}
