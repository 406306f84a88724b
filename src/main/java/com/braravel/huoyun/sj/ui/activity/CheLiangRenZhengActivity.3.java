package com.braravel.huoyun.sj.ui.activity;

import androidx.appcompat.widget.AppCompatTextView;
import com.hjq.base.BaseAdapter;
import com.braravel.huoyun.sj.app.AppActivity;
import com.braravel.huoyun.sj.http.response.ResultListBean;
import com.braravel.huoyun.sj.other.BDTools;
import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle certification screen. The three dimension pickers are set up in lengthWidthHeight().
 */
public final class CheLiangRenZhengActivity extends AppActivity implements BaseAdapter.OnChildClickListener, BaseAdapter.OnItemClickListener {

    private AppCompatTextView tv_length;//车辆长度
    private AppCompatTextView tv_width;//车辆宽度
    private AppCompatTextView tv_height;//车辆高度
    private BDTools bdt;
    private BDTools bdtWidth;
    private BDTools bdtHeight;


    /**
     * Builds three pickers (length, width, height) from fixed option lists and binds each to its
     * text view. Each call creates new BDTools instances and replaces those held in the fields.
     */
    private void lengthWidthHeight() {

        //车辆长度数据集合
        List<ResultListBean.Result> list = new ArrayList<>();
        // The picker needs the text view and prompt title given here. The list gets filled after
        // construction and is handed over with setDdlData.
        bdt = new BDTools(this, tv_length, 300, "请选择车辆长度");
        ResultListBean.Result l3 = new ResultListBean.Result();
        l3.setDescription("3.2米");
        // Length entries carry a numeric code string as value ("1" to "22"), not the label text. A
        // caller reading getValue() gets "1" for 3.2米 but "2.0米" for the first width entry.
        l3.setValue("1");

        list.add(l3);
        ResultListBean.Result l4 = new ResultListBean.Result();
        l4.setDescription("3.7米");
        l4.setValue("2");

        list.add(l4);
        ResultListBean.Result l5 = new ResultListBean.Result();
        l5.setDescription("4.2米");
        l5.setValue("3");

        list.add(l5);
        ResultListBean.Result l6 = new ResultListBean.Result();
        l6.setDescription("5米");
        l6.setValue("4");

        list.add(l6);
        ResultListBean.Result l7 = new ResultListBean.Result();
        l7.setDescription("5.5米");
        l7.setValue("5");

        list.add(l7);
        ResultListBean.Result l8 = new ResultListBean.Result();
        l8.setDescription("6米");
        l8.setValue("6");

        list.add(l8);
        ResultListBean.Result l9 = new ResultListBean.Result();
        l9.setDescription("6.5米");
        l9.setValue("7");

        list.add(l9);
        ResultListBean.Result l10 = new ResultListBean.Result();
        l10.setDescription("7米");
        l10.setValue("8");

        list.add(l10);
        ResultListBean.Result l11 = new ResultListBean.Result();
        l11.setDescription("8米");
        l11.setValue("9");

        list.add(l11);
        ResultListBean.Result l12 = new ResultListBean.Result();
        l12.setDescription("9米");
        l12.setValue("10");

        list.add(l12);
        ResultListBean.Result l13 = new ResultListBean.Result();
        l13.setDescription("9.6米");
        l13.setValue("11");

        list.add(l13);
        ResultListBean.Result l14 = new ResultListBean.Result();
        l14.setDescription("10.7米");
        l14.setValue("12");

        list.add(l14);
        ResultListBean.Result l15 = new ResultListBean.Result();
        l15.setDescription("11米");
        l15.setValue("13");

        list.add(l15);
        ResultListBean.Result l16 = new ResultListBean.Result();
        l16.setDescription("12米");
        l16.setValue("14");

        list.add(l16);
        ResultListBean.Result l17 = new ResultListBean.Result();
        l17.setDescription("12.5米");
        l17.setValue("15");

        list.add(l17);
        ResultListBean.Result l18 = new ResultListBean.Result();
        l18.setDescription("13米");
        l18.setValue("16");

        list.add(l18);
        ResultListBean.Result l19 = new ResultListBean.Result();
        l19.setDescription("13.7米");
        l19.setValue("17");

        list.add(l19);
        ResultListBean.Result l20 = new ResultListBean.Result();
        l20.setDescription("14米");
        l20.setValue("18");

        list.add(l20);
        ResultListBean.Result l21 = new ResultListBean.Result();
        l21.setDescription("15米");
        l21.setValue("19");

        list.add(l21);
        ResultListBean.Result l22 = new ResultListBean.Result();
        l22.setDescription("16米");
        l22.setValue("20");

        list.add(l22);
        ResultListBean.Result l23 = new ResultListBean.Result();
        l23.setDescription("17米");
        l23.setValue("21");

        list.add(l23);
        ResultListBean.Result l24 = new ResultListBean.Result();
        l24.setDescription("17.5米");
        l24.setValue("22");

        list.add(l24);
        // The list is passed only after all 22 entries are added. Codes ascend with length in list
        // order, e.g. 9.6米 is "11" and 17.5米 is "22". An entry inserted in the middle breaks that
        // pairing unless later codes are renumbered.
        bdt.setDdlData(list);

        bdt.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                // The text view shows the description, never the value, so for length the code
                // stays out of the label. The same pattern is used for width and height below.
                tv_length.setText(bdt.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String id, String name) {
            }
        });

        //车辆宽度数据集合
        List<ResultListBean.Result> listWidth = new ArrayList<>();
        bdtWidth = new BDTools(this, tv_width, 300, "请选择车辆宽度");
        ResultListBean.Result w1 = new ResultListBean.Result();
        w1.setDescription("2.0米");
        // Width and height entries use the label text itself as value, unlike the length codes.
        w1.setValue("2.0米");

        listWidth.add(w1);
        ResultListBean.Result w2 = new ResultListBean.Result();
        w2.setDescription("2.1米");
        w2.setValue("2.1米");

        listWidth.add(w2);
        ResultListBean.Result w3 = new ResultListBean.Result();
        w3.setDescription("2.2米");
        w3.setValue("2.2米");

        listWidth.add(w3);
        ResultListBean.Result w4 = new ResultListBean.Result();
        w4.setDescription("2.3米");
        w4.setValue("2.3米");

        listWidth.add(w4);
        ResultListBean.Result w5 = new ResultListBean.Result();
        w5.setDescription("2.4米");
        w5.setValue("2.4米");

        listWidth.add(w5);
        ResultListBean.Result w6 = new ResultListBean.Result();
        w6.setDescription("2.5米");
        w6.setValue("2.5米");

        listWidth.add(w6);
        ResultListBean.Result w7 = new ResultListBean.Result();
        w7.setDescription("2.6米");
        w7.setValue("2.6米");

        listWidth.add(w7);
        ResultListBean.Result w8 = new ResultListBean.Result();
        w8.setDescription("2.7米");
        w8.setValue("2.7米");

        listWidth.add(w8);
        ResultListBean.Result w9 = new ResultListBean.Result();
        w9.setDescription("2.8米");
        w9.setValue("2.8米");

        listWidth.add(w9);
        ResultListBean.Result w10 = new ResultListBean.Result();
        w10.setDescription("2.9米");
        w10.setValue("2.9米");

        listWidth.add(w10);
        ResultListBean.Result w11 = new ResultListBean.Result();
        w11.setDescription("3.0米");
        w11.setValue("3.0米");

        listWidth.add(w11);
        // Eleven widths, 2.0米 to 3.0米 in 0.1米 steps.
        bdtWidth.setDdlData(listWidth);

        bdtWidth.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_width.setText(bdtWidth.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String id, String name) {
            }
        });

        //车辆高度数据集合
        List<ResultListBean.Result> listHeight = new ArrayList<>();
        bdtHeight = new BDTools(this, tv_height, 300, "请选择车辆高度");
        ResultListBean.Result h1 = new ResultListBean.Result();
        h1.setDescription("2.8米");
        h1.setValue("2.8米");

        listHeight.add(h1);
        ResultListBean.Result h2 = new ResultListBean.Result();
        h2.setDescription("3.0米");
        h2.setValue("3.0米");

        listHeight.add(h2);
        ResultListBean.Result h3 = new ResultListBean.Result();
        h3.setDescription("3.1米");
        h3.setValue("3.1米");

        listHeight.add(h3);
        ResultListBean.Result h4 = new ResultListBean.Result();
        h4.setDescription("3.2米");
        h4.setValue("3.2米");

        listHeight.add(h4);
        ResultListBean.Result h5 = new ResultListBean.Result();
        h5.setDescription("3.3米");
        h5.setValue("3.3米");

        listHeight.add(h5);
        ResultListBean.Result h6 = new ResultListBean.Result();
        h6.setDescription("3.4米");
        h6.setValue("3.4米");

        listHeight.add(h6);
        ResultListBean.Result h7 = new ResultListBean.Result();
        h7.setDescription("3.5米");
        h7.setValue("3.5米");

        listHeight.add(h7);
        ResultListBean.Result h8 = new ResultListBean.Result();
        h8.setDescription("3.6米");
        h8.setValue("3.6米");

        listHeight.add(h8);
        ResultListBean.Result h9 = new ResultListBean.Result();
        h9.setDescription("3.7米");
        h9.setValue("3.7米");

        listHeight.add(h9);
        ResultListBean.Result h10 = new ResultListBean.Result();
        h10.setDescription("3.8米");
        h10.setValue("3.8米");

        listHeight.add(h10);
        // Ten heights, 2.8米 then 3.0米 to 3.8米. There is no 2.9米 entry, unlike the width list.
        bdtHeight.setDdlData(listHeight);

        bdtHeight.setOnClickListener(new BDTools.OnClickListener() {
            @Override
            public void onItemClick() {
                tv_height.setText(bdtHeight.getSelectValue().getDescription());
            }

            @Override
            public void onOKClick(String id, String name) {
            }
        });
    }
}
