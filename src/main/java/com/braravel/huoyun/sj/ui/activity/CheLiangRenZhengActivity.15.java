package com.braravel.huoyun.sj.ui.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.R;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for entering vehicle dimensions. Length, width and height are each picked from a fixed
 * list through a BDTools instance.
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener,
        BaseAdapter.OnItemClickListener {
    private AppCompatTextView tv_length_gc;
    private AppCompatTextView tv_width_gc;
    private AppCompatTextView tv_height_gc;
    private BDTools bdtG;
    private BDTools bdtGWidth;
    private BDTools bdtGHeight;

    /**
     * Builds the three pickers. Each call replaces bdtG, bdtGWidth and bdtGHeight with new
     * instances and new lists.
     */
    private void lengthWidthHeightGC() {
        //车辆长度
        List<ResultListBean.Result> ddlResultList = new ArrayList<>();
        // Each entry pairs a display text with a string code. The codes run from "1" in list order
        // and are unique only within one list. For example, "1" is 3.2 m here but 2.0 m in the
        // width list. Adding an entry needs its own new code.
        bdtG = new BDTools(this, tv_length_gc, 300, "请选择车辆长度");
        ResultListBean.Result length1 = new ResultListBean.Result();
        length1.setDescription("3.2米");
        length1.setValue("1");
        ddlResultList.add(length1);
        ResultListBean.Result length2 = new ResultListBean.Result();
        length2.setDescription("3.7米");
        length2.setValue("2");
        ddlResultList.add(length2);
        ResultListBean.Result length3 = new ResultListBean.Result();
        length3.setDescription("4.2米");
        length3.setValue("3");
        ddlResultList.add(length3);
        ResultListBean.Result length4 = new ResultListBean.Result();
        length4.setDescription("5米");
        length4.setValue("4");
        ddlResultList.add(length4);
        ResultListBean.Result length5 = new ResultListBean.Result();
        length5.setDescription("5.5米");
        length5.setValue("5");
        ddlResultList.add(length5);
        ResultListBean.Result length6 = new ResultListBean.Result();
        length6.setDescription("6米");
        length6.setValue("6");
        ddlResultList.add(length6);
        ResultListBean.Result length7 = new ResultListBean.Result();
        length7.setDescription("6.5米");
        length7.setValue("7");
        ddlResultList.add(length7);
        ResultListBean.Result length8 = new ResultListBean.Result();
        length8.setDescription("7米");
        length8.setValue("8");
        ddlResultList.add(length8);
        ResultListBean.Result length9 = new ResultListBean.Result();
        length9.setDescription("8米");
        length9.setValue("9");
        ddlResultList.add(length9);
        ResultListBean.Result length10 = new ResultListBean.Result();
        length10.setDescription("9米");
        length10.setValue("10");
        ddlResultList.add(length10);
        ResultListBean.Result length11 = new ResultListBean.Result();
        length11.setDescription("9.6米");
        length11.setValue("11");
        ddlResultList.add(length11);
        ResultListBean.Result length12 = new ResultListBean.Result();
        length12.setDescription("10.7米");
        length12.setValue("12");
        ddlResultList.add(length12);
        ResultListBean.Result length13 = new ResultListBean.Result();
        length13.setDescription("11米");
        length13.setValue("13");
        ddlResultList.add(length13);
        ResultListBean.Result length14 = new ResultListBean.Result();
        length14.setDescription("12米");
        length14.setValue("14");
        ddlResultList.add(length14);
        ResultListBean.Result length15 = new ResultListBean.Result();
        length15.setDescription("12.5米");
        length15.setValue("15");
        ddlResultList.add(length15);
        ResultListBean.Result length16 = new ResultListBean.Result();
        length16.setDescription("13米");
        length16.setValue("16");
        ddlResultList.add(length16);
        ResultListBean.Result length17 = new ResultListBean.Result();
        length17.setDescription("13.7米");
        length17.setValue("17");
        ddlResultList.add(length17);
        ResultListBean.Result length18 = new ResultListBean.Result();
        length18.setDescription("14米");
        length18.setValue("18");
        ddlResultList.add(length18);
        ResultListBean.Result length19 = new ResultListBean.Result();
        length19.setDescription("15米");
        length19.setValue("19");
        ddlResultList.add(length19);
        ResultListBean.Result length20 = new ResultListBean.Result();
        length20.setDescription("16米");
        length20.setValue("20");
        ddlResultList.add(length20);
        ResultListBean.Result length21 = new ResultListBean.Result();
        length21.setDescription("17米");
        length21.setValue("21");
        ddlResultList.add(length21);
        ResultListBean.Result length22 = new ResultListBean.Result();
        length22.setDescription("17.5米");
        length22.setValue("22");
        ddlResultList.add(length22);
        // The list is handed over only after all 22 entries have been added.
        bdtG.setDdlData(ddlResultList);
        bdtG.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                // Only the description is written back to the text view. The selected entry's code
                // stays with bdtG and is read through getSelectValue().
                tv_length_gc.setText(bdtG.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String startDateTime, String endDateTime) {

            }
        });
        //车辆宽度
        List<ResultListBean.Result> ddlResultList2 = new ArrayList<>();
        // Width codes "1" to "11" cover 2.0 m to 3.0 m in 0.1 m steps.
        bdtGWidth = new BDTools(this, tv_width_gc, 300, "请选择车辆宽度");
        ResultListBean.Result width1 = new ResultListBean.Result();
        width1.setDescription("2.0米");
        width1.setValue("1");
        ddlResultList2.add(width1);
        ResultListBean.Result width2 = new ResultListBean.Result();
        width2.setDescription("2.1米");
        width2.setValue("2");
        ddlResultList2.add(width2);
        ResultListBean.Result width3 = new ResultListBean.Result();
        width3.setDescription("2.2米");
        width3.setValue("3");
        ddlResultList2.add(width3);
        ResultListBean.Result width4 = new ResultListBean.Result();
        width4.setDescription("2.3米");
        width4.setValue("4");
        ddlResultList2.add(width4);
        ResultListBean.Result width5 = new ResultListBean.Result();
        width5.setDescription("2.4米");
        width5.setValue("5");
        ddlResultList2.add(width5);
        ResultListBean.Result width6 = new ResultListBean.Result();
        width6.setDescription("2.5米");
        width6.setValue("6");
        ddlResultList2.add(width6);
        ResultListBean.Result width7 = new ResultListBean.Result();
        width7.setDescription("2.6米");
        width7.setValue("7");
        ddlResultList2.add(width7);
        ResultListBean.Result width8 = new ResultListBean.Result();
        width8.setDescription("2.7米");
        width8.setValue("8");
        ddlResultList2.add(width8);
        ResultListBean.Result width9 = new ResultListBean.Result();
        width9.setDescription("2.8米");
        width9.setValue("9");
        ddlResultList2.add(width9);
        ResultListBean.Result width10 = new ResultListBean.Result();
        width10.setDescription("2.9米");
        width10.setValue("10");
        ddlResultList2.add(width10);
        ResultListBean.Result width11 = new ResultListBean.Result();
        width11.setDescription("3.0米");
        width11.setValue("11");
        ddlResultList2.add(width11);
        bdtGWidth.setDdlData(ddlResultList2);
        bdtGWidth.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_width_gc.setText(bdtGWidth.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String startDateTime, String endDateTime) {

            }
        });
        //车辆高度
        List<ResultListBean.Result> ddlResultList3 = new ArrayList<>();
        // Height codes "1" to "10" cover 2.8 m, then 3.0 m to 3.8 m in 0.1 m steps, so 2.9 m has
        // no entry.
        bdtGHeight = new BDTools(this, tv_height_gc, 300, "请选择车辆高度");
        ResultListBean.Result height1 = new ResultListBean.Result();
        height1.setDescription("2.8米");
        height1.setValue("1");
        ddlResultList3.add(height1);
        ResultListBean.Result height2 = new ResultListBean.Result();
        height2.setDescription("3.0米");
        height2.setValue("2");
        ddlResultList3.add(height2);
        ResultListBean.Result height3 = new ResultListBean.Result();
        height3.setDescription("3.1米");
        height3.setValue("3");
        ddlResultList3.add(height3);
        ResultListBean.Result height4 = new ResultListBean.Result();
        height4.setDescription("3.2米");
        height4.setValue("4");
        ddlResultList3.add(height4);
        ResultListBean.Result height5 = new ResultListBean.Result();
        height5.setDescription("3.3米");
        height5.setValue("5");
        ddlResultList3.add(height5);
        ResultListBean.Result height6 = new ResultListBean.Result();
        height6.setDescription("3.4米");
        height6.setValue("6");
        ddlResultList3.add(height6);
        ResultListBean.Result height7 = new ResultListBean.Result();
        height7.setDescription("3.5米");
        height7.setValue("7");
        ddlResultList3.add(height7);
        ResultListBean.Result height8 = new ResultListBean.Result();
        height8.setDescription("3.6米");
        height8.setValue("8");
        ddlResultList3.add(height8);
        ResultListBean.Result height9 = new ResultListBean.Result();
        height9.setDescription("3.7米");
        height9.setValue("9");
        ddlResultList3.add(height9);
        ResultListBean.Result height10 = new ResultListBean.Result();
        height10.setDescription("3.8米");
        height10.setValue("10");
        ddlResultList3.add(height10);
        bdtGHeight.setDdlData(ddlResultList3);
        bdtGHeight.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_height_gc.setText(bdtGHeight.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String startDateTime, String endDateTime) {

            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.cheliangrenzheng_activity;
    }



    /**
     * Glide transformation that redraws a bitmap with rounded corners of a fixed radius.
     */
    public class GlideRoundTransform extends BitmapTransformation {

        private float radius = 0f;

        public GlideRoundTransform(int dp) {
            // Converts dp to pixels using the system display density, not the activity's
            // resources. For example, the default 4 dp on a density of 3.0 gives a 12 px corner
            // radius.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        /**
         * Defaults to a 4 dp radius.
         */
        public GlideRoundTransform() {
            this(4);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the source's own size. outWidth and outHeight are ignored, so no
            // scaling or cropping to the target size happens here.
            return roundCrop(pool, toTransform);
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null source yields null and no bitmap is taken from the pool.
            if (source == null) return null;
            // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rectangle can
            // stay transparent. The pooled bitmap is requested at exactly the source's width and
            // height.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                // Falls back to a new bitmap of the same size and config when the pool returns
                // none.
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The source is painted through a shader so that drawRoundRect fills the shape with
            // the image itself. Anti-aliasing smooths the curved edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The rectangle covers exactly the source bounds, so the shader maps source pixels one
            // to one. Clamping only matters if the drawn area ever exceeds the bitmap.
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Only pixels inside the rounded rectangle are painted. This is what removes the
            // corners.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }

        public String getId() {
            // The id is the class name followed by the radius rounded to whole pixels. For
            // example, a 12.0 px radius ends in "12". Radii that round to the same integer give
            // the same id.
            return getClass().getName() + Math.round(radius);
        }
    }
}
