/*
 * Lists the change records of a repair progress entry as sentences built from the field name and
 * its old and new values. Modify type 1 is an addition, 2 a deletion, and any other value a
 * change. An addition to the faultDescriptionUrl field instead parses its new value as a JSON
 * array of media entries and shows them in a nested three-column grid. Tapping a grid entry, after
 * a short delay, opens a video player for a video or a photo viewer over all entries for a
 * picture.
 */
package com.cr.nxjyz_android.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.activity.VideoPlayActivity;
import com.cr.nxjyz_android.bean.ImageBean;
import com.cr.nxjyz_android.bean.MaintenanceDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PathMainDetailAdapter extends BaseQuickAdapter<MaintenanceDetailBean.DataBean.BxRepairProgressRecordVOListBean.BxRepairModifyRecordListBean, BaseViewHolder> {

    public PathMainDetailAdapter(List<MaintenanceDetailBean.DataBean.BxRepairProgressRecordVOListBean.BxRepairModifyRecordListBean> data) {
        super(R.layout.item_path_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceDetailBean.DataBean.BxRepairProgressRecordVOListBean.BxRepairModifyRecordListBean item) {
        RecyclerView list_img = helper.getView(R.id.list_img);
        if (item.getModifyType() == 1) {//添加
            // Only this field carries media; additions to any other field hide the grid and print
            // the new value as text.
            if ("faultDescriptionUrl".equals(item.getFieldCode())) {
                list_img.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, "增加了" + item.getFieldName());
                List<ImageBean> imageList = new ArrayList<>();
                JSONObject jsonObject =new JSONObject();
                try {
                     // Each array element must be an object with isVideo and url keys. If parsing
                     // throws, the exception is swallowed and imageList keeps whatever entries
                     // were added before it, possibly none.
                     JSONArray jsonArray = JSONArray.parseArray(item.getNowValue());
                     for (int i=0;i<jsonArray.size();i++){
                         jsonObject = jsonArray.getJSONObject(i);
                         ImageBean imageBean =new ImageBean();
                         imageBean.setIsVideo(jsonObject.getInteger("isVideo"));
                         imageBean.setUrl(jsonObject.getString("url"));
                         imageList.add(imageBean);
                     }

                } catch (Exception e) {

                }

                    // A fresh layout manager and adapter are built on every bind, so a recycled
                    // row never shows the previous record's media.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    list_img.setLayoutManager(gridLayoutManager);
                    RecyclerAdapter adapter =new RecyclerAdapter<ImageBean>(mContext, imageList, R.layout.item_img_file_task) {

                        @Override
                        public void convert(RecycleHolder holder, ImageBean imageFileBean, int position) {
                            if (imageFileBean !=null) {
                                holder.imgNetAndSetScaleType(R.id.iv_img, imageFileBean.getUrl(), ImageView.ScaleType.FIT_CENTER);
                                ImageView iv_delete = holder.getView(R.id.iv_delete);
                                ImageView iv_play = holder.getView(R.id.iv_play);
                                iv_delete.setVisibility(View.GONE);
                                // isVideo equal to 1 marks a video and shows the play overlay; any
                                // other value counts as a picture.
                                if (imageFileBean.getIsVideo() == 1) {
                                    iv_play.setVisibility(View.VISIBLE);
                                } else {
                                    iv_play.setVisibility(View.GONE);
                                }
                            }

                        }
                    };

                    adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClickListener(View view, final int position) {

                            // The 500 ms delay is scheduled on a Handler tied to the current
                            // thread's looper, which is the main thread because clicks arrive
                            // there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (imageList.get(position).getIsVideo() == 1) {//视频
                                        VideoPlayActivity.go(mContext,imageList.get(position).getUrl());
                                    } else {//图片
                                        // Every entry's URL, videos included, goes into the viewer
                                        // list so the tapped position indexes the same item;
                                        // tapping position 2 of four entries opens the viewer at
                                        // the third URL.
                                        ArrayList<String> photoList = new ArrayList<>();
                                        for (int i = 0; i < imageList.size(); i++) {
                                            photoList.add(imageList.get(i).getUrl());
                                        }
                                        PhotoScanActivity.go(mContext, photoList, position);
                                    }
                                }
                            }, 500);

                        }
                    });
                    list_img.setAdapter(adapter);

            } else {
                list_img.setVisibility(View.GONE);
                helper.setText(R.id.tv_content, "增加了" + item.getFieldName() + ",新增" + item.getNowValue());
            }

        } else if (item.getModifyType() == 2) {//删除
            // Deletions show only the old value and modifications show both; neither uses the
            // grid, so it is hidden.
            list_img.setVisibility(View.GONE);
            helper.setText(R.id.tv_content, "删除了" + item.getFieldName() + ",删去" + item.getOldValue());


        } else {//修改
            list_img.setVisibility(View.GONE);
            helper.setText(R.id.tv_content, "修改了" + item.getFieldName() + ",将" + item.getOldValue() + "改为" + item.getNowValue());


        }


    }
}
