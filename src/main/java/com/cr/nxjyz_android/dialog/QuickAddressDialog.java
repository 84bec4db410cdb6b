/*
 * Walks a nested address tree one level at a time in a bottom dialog. Each JSON item needs label,
 * numValue and izHasChildren, plus a children array when izHasChildren is 1. A tap records the
 * item's numValue for the current depth and appends its label to address. It then either replaces
 * the list with that item's children or, at a leaf, hands the collected ids and address to the
 * listener and closes the dialog. json, list, jsonsize and address carry this state across taps
 * and are never reset within one dialog.
 */
package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;

import java.util.ArrayList;
import java.util.List;

public class QuickAddressDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_top;
    private ImageView iv_close;
    private RecyclerView recy;
    private Context context;
    List<QuickBean> list;
    /**
     * All three ids start at 0 and stay 0 for any level that is never reached; a tree only two
     * levels deep leaves AreaId at 0.
     */
    private  int ProvinceId=0;
    private  int  AreaId=0;
    private  int CityId=0;
    private JSONObject addressJson;
    private JSONArray json;
    /**
     * Counts the taps so far: at 0 a tap sets ProvinceId, at 1 CityId and at 2 AreaId. Taps after
     * the third only extend address.
     */
    private  int jsonsize=0;
    /**
     * Labels are joined with no separator, so picking "X" and then "Y" gives "XY".
     */
    private  String address="";
    private  RecyclerAdapter adapter;
    OnSelectListener selectListener;

    public void setListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The array passed in is the top level of the tree.
     */
    public QuickAddressDialog(Context mContext, JSONArray jsonObject) {
        super(mContext, R.layout.view_quickaddress_bottom, Gravity.BOTTOM, true, true);
        this.context = mContext;
        this.json = jsonObject;

        initView();
    }

    private void initView() {
        iv_close = getView(R.id.iv_close);
        recy = getView(R.id.recy);
        tv_top = getView(R.id.tv_top);
        this.iv_close.setOnClickListener(this);
        tv_top.setText("请选择地址去向");
        list = new ArrayList<>();
        for(int i=0;i<json.size();i++){
            list.add(new QuickBean(json.getJSONObject(i).getString("label"),false,json.getJSONObject(i).getIntValue("numValue")));
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recy.setLayoutManager(manager);
        adapter=new RecyclerAdapter<QuickBean>(context, list, R.layout.item_quick) {
            @Override
            public void convert(RecycleHolder helper, QuickBean data, int position) {
                if (data != null) {
                    TextView tv_quick = (TextView) helper.getView(R.id.tv_quick);
                    tv_quick.setText(data.value);
                    tv_quick.setSelected(data.checked);
                }
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The position indexes json and list together. They stay aligned because list is
                // always rebuilt from the current json.
                addressJson=json.getJSONObject(position);
                if(jsonsize==0){
                    ProvinceId=list.get(position).numValue;
                }else if(jsonsize==1){
                    CityId=list.get(position).numValue;
                }else if(jsonsize==2){
                    AreaId=list.get(position).numValue;
                }
              address= address+list.get(position).value;
                jsonsize++;
                if(addressJson.getIntValue("izHasChildren")==1){
                    // The same adapter and list object are reused, so clearing and refilling list
                    // and then notifying redraws the next level.
                    json=addressJson.getJSONArray("children");
                    list.clear();
                    for(int i=0;i<json.size();i++){
                        list.add(new QuickBean(json.getJSONObject(i).getString("label"),false,json.getJSONObject(i).getIntValue("numValue")));
                    }
                    adapter.notifyDataSetChanged();
                }else{

                    // The listener must be set before a leaf is tapped. The arguments go in the
                    // order ProvinceId, AreaId, CityId.
                    selectListener.select(ProvinceId,AreaId,CityId,address);
                    toggleDialog();
                }
            }
        });
        recy.setAdapter(adapter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.toggleDialog();
                break;
        }
    }


    class QuickBean {
        String value;
        int numValue;
        boolean checked;

        public QuickBean(String value, boolean checked, int numValue) {
            this.value = value;
            this.numValue = numValue;
            this.checked = checked;
        }
    }

    public interface OnSelectListener {
        public void select(int ProvinceId, int  AreaId, int CityId,String address);
    }
}
