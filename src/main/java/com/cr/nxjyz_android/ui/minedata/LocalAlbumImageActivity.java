/*
 * Loads the device's pictures on a background thread and shows them in a three-column grid, and
 * tapping a picture returns its thumbnail path to the calling screen and closes this one.
 * processLogic starts the load, sets up the grid and registers the tap listener. The worker thread
 * fills imageData and then posts a message whose what is GET_LOCAL_IMAGES. The handler receives
 * that message on the UI thread, hands the list to the adapter and attaches the adapter to the
 * RecyclerView.
 */
package com.cr.nxjyz_android.ui.minedata;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityLocalAlbumBinding;
import com.cr.wlibrary.albumselector.adapter.LocalImageAdapter;
import com.cr.wlibrary.albumselector.entity.impl.ImageMediaEntity;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;
import com.cr.wlibrary.utils.MediaItemDecoration;
import com.cr.wlibrary.utils.MediaUtils;

import java.util.ArrayList;

/**
 * 本地图片列表
 */
public class LocalAlbumImageActivity extends BaseActivity<NormalViewModel, ActivityLocalAlbumBinding> {

    private static LocalAlbumImageActivity instance;
    private static String TYPE_KEY = "type";
    private static String TYPE_KEY2 = "max";
    public ArrayList<ImageMediaEntity> imageData;
    private LocalImageAdapter adapter = new LocalImageAdapter();
    private int max = 1;
    int GET_LOCAL_IMAGES = 0;

    public static LocalAlbumImageActivity getInstance() {
        return instance;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_local_album;
    }

    @Override
    protected void processLogic() {
        searchForLocalImages();

        binding.rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvContent.addItemDecoration(new MediaItemDecoration(8, 3));

        // The position indexes imageData, the same list given to the adapter. The caller receives
        // the path under the "path" extra with result code 102.
        adapter.setListener((view, position, images) -> {
            String path = imageData.get(position).getThumbnailPath();
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(102, intent);
            finish();
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    //统计已选图片数量
    private int calculateSelectCount() {
        int count = 0;
        // Selected items are counted only while GET_LOCAL_IMAGES is 0; for any other value the
        // method returns 0.
        if (GET_LOCAL_IMAGES == 0) {
            for (ImageMediaEntity imageDatum : imageData) {
                if (imageDatum.isSelected) count++;
            }
        }

        return count;
    }

    /**
     * 查找本地图片
     */
    public void searchForLocalImages() {
        new Thread(() -> {
            // The query runs off the main thread and only when GET_LOCAL_IMAGES is 0. The message
            // is sent either way, so the handler always runs after this thread.
            if (GET_LOCAL_IMAGES == 0) imageData = MediaUtils.Companion.getLocalPictures(getContext());
            Message message = new Message();
            message.what = GET_LOCAL_IMAGES;
            handler.sendMessage(message);
        }).start();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The adapter is attached only after loading, so the grid stays empty until then; if
            // the query gave null, the adapter is attached without data.
            if (msg.what == 0) {
                if (imageData != null) {
                    adapter.setData(imageData);
                }
                binding.rvContent.setAdapter(adapter);
            }

        }
    };

    //刷新数据
    public void notifyData() {
        // Redraws every visible cell from the adapter's current list.
        adapter.notifyDataSetChanged();
    }

}
