/*
 * Shows a horizontal list of picked media with a trailing placeholder item whose mime type is
 * "add", and sends each tap to a preview, the picker or playback. selectList holds the items and
 * is handed to pickAdapter by setNewData. Deleting, picking and setSelectList all edit that list
 * in place, then rebuild it so the placeholder, when present, is last and appears only while real
 * items number fewer than pickModel.max. setmActivity must be called before items are tapped, and
 * getSelectList gives callers the items without the placeholder.
 */
package ystar.weight.pickview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import ystar.utils.PictureSelectorUtils;
import ystar.utils.RecyclerviewUtils;

public class PickView extends LinearLayout implements RecyclerviewUtils.AdapterOnClickItemLister, RecyclerviewUtils.AdapterItemChildClickLister, PictureSelectorUtils.PictureSelectorLister {


    /**
     * Its max caps the picker and decides whether the placeholder is shown; it is read at each
     * rebuild, so a new model only takes effect on the next delete, pick or setSelectList.
     */
    PickModel pickModel = new PickModel();
    RecyclerView mRecyclerView;
    View llRootview;

    PickAdapter pickAdapter;
    FragmentActivity mActivity;
    Context mContext;

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        llRootview = inflater.inflate(R.layout.view_item_pickview, this, true);
        mRecyclerView = llRootview.findViewById(R.id.m_recyclerview);
        pickAdapter = new PickAdapter();
        List<LocalMedia> select = new ArrayList<LocalMedia>();
        // selectList must exist before setadd runs, because setadd appends to it.
        selectList = select;
        RecyclerviewUtils.initHORIZONTAL(mContext, pickAdapter, mRecyclerView, 3);
        RecyclerviewUtils.setadapterItemClickLister(pickAdapter, this::adapterOnClickItem);
        RecyclerviewUtils.setadapterChildItemClickLister(pickAdapter, this::adapterOnChildClickItem);
        // The list starts with just the placeholder, whatever max is, so the first tap can open
        // the picker.
        setadd();
    }

    private void setadd() {
        final LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType("add");
        selectList.add(localMedia);
        pickAdapter.setNewData(selectList);
    }

    public PickModel getPickModel() {
        return pickModel;
    }

    public void setPickModel(PickModel pickModel) {
        this.pickModel = pickModel;
    }

    /**
     * Returns a fresh list without placeholders, so callers never see the "add" item and cannot
     * change the adapter's list through the result.
     */
    public List<LocalMedia> getSelectList() {
        List<LocalMedia> rs = new ArrayList<LocalMedia>();
        for (LocalMedia lc : selectList) {
            if (!TextUtils.equals(lc.getMimeType(), "add")) {
                rs.add(lc);
            }
        }

        return rs;
    }

    public FragmentActivity getmActivity() {
        return mActivity;
    }

    public void setmActivity(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Holds the real items plus at most one placeholder, which sits at the end.
     */
    List<LocalMedia> selectList;

    /**
     * Appends the placeholder to the given list itself and returns that same list, not a copy.
     */
    private List<LocalMedia> showAdd(List<LocalMedia> result) {
        final LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType("add");
        result.add(result.size(), localMedia);
        return result;
    }

    /**
     * Removes only the first placeholder, in place; the break ends the for-each right after the
     * removal, since iterating on after the list changed mid-loop would throw
     * ConcurrentModificationException.
     */
    private List<LocalMedia> clearAdd(List<LocalMedia> result) {
        for (LocalMedia lc : result) {
            if (TextUtils.equals(lc.getMimeType(), "add")) {
                result.remove(lc);
                break;
            }
        }
        return result;
    }

    /**
     * Unlike clearAdd, this builds a new list and leaves the input untouched, so the adapter's
     * data is not altered when it is passed to the picker.
     */
    private List<LocalMedia> clearAdd1(List<LocalMedia> result) {
        List<LocalMedia> rs = new ArrayList<LocalMedia>();
        for (LocalMedia lc : result) {
            if (!TextUtils.equals(lc.getMimeType(), "add")) {
                rs.add(lc);
            }
        }
        return rs;
    }

    /**
     * Only image and "picurl" items are collected, and the clicked adapter position is mapped to
     * its index within them.
     */
    private void goScanPic(PickAdapter adapter, int position) {
        ArrayList<String> medias = new ArrayList<String>();
        int i = 0;
        int index = 0;
        // For data [video, image, image, add] and position 2, the first image has i=1 < 2 so index
        // becomes 1, the second has i=2 so index stays 1, and the preview opens medias[1], the
        // tapped image.
        for (LocalMedia lc : adapter.getData()) {
            if (lc.getMimeType().contains("image") || lc.getMimeType().contains("picurl")) {
                if (i < position)
                    index++;
                medias.add(PictureSelectorUtils.getIvUri(lc));
            }
            i++;
        }
        PhotoScanActivity.go(mContext, medias, index);
    }

    @Override
    public void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delte:
                //删除
                if (selectList == null)
                    break;
                // The adapter position indexes selectList directly because the adapter shows that
                // same list, placeholder included.
                selectList.remove(position);
                // Dropping any placeholder first means size counts real items only and a re-added
                // placeholder lands last; with max 3 and [a, b, c], deleting b gives [a, c], and
                // since 2 < 3 the placeholder is appended.
                clearAdd(selectList);
                if (selectList.size() >= pickModel.max) {
                    pickAdapter.setNewData(selectList);
                } else {
                    pickAdapter.setNewData(showAdd(selectList));
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void adapterOnClickItem(BaseQuickAdapter adapter, View view, int position) {
        // The picker and the player below both need mActivity, so nothing opens until setmActivity
        // has been called.
        if (mActivity == null) {
            ToastUtils.showShort("" +
                    "please init mActivity first!!");
            return;
        }
        LocalMedia item = pickAdapter.getItem(position);
        // getItem gives null for a position outside the data, so such taps are ignored.
        if (item == null)
            return;
        // Images and "picurl" items open the preview, the placeholder opens the picker with the
        // current real items as its preselection, and any other type is played through
        // PictureSelector.
        if (item.getMimeType().contains("image") || item.getMimeType().contains("picurl")) {
            goScanPic((PickAdapter) adapter, position);
        } else if (TextUtils.equals("add", item.getMimeType())) {
            PictureSelectorUtils.PickerImgAndVideo(mActivity, pickModel.max, clearAdd1(adapter.getData()), this::onResult);
        } else {
            PictureSelector.create(mActivity).externalPictureVideo(PictureSelectorUtils.getIvUri(item));
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        KLog.a("result:" + result);
        if (result == null)
            return;
        for (LocalMedia localMedia : result) {
            KLog.a(localMedia.getMimeType());
        }
        if (selectList == null)
            return;
        // The picker's result replaces the contents rather than being merged, so deselected items
        // disappear; the list object itself is kept.
        selectList.clear();
        selectList.addAll(result);
        // With max 9 and 4 items returned, the list becomes those 4 plus the placeholder; 9 or
        // more leave it without one.
        if (selectList.size() >= pickModel.max) {
            pickAdapter.setNewData(selectList);
        } else {
            // The placeholder goes on selectList, which the adapter shares; result is left as given.
            pickAdapter.setNewData(showAdd(selectList));
        }
    }

    /**
     * Replaces the shown items with result and applies the same placeholder rule as a pick; null
     * is ignored and leaves the view unchanged.
     */
    public void setSelectList(List<LocalMedia> result) {
        if (result == null)
            return;
        if (selectList == null)
            selectList=new ArrayList<LocalMedia>();
        selectList.clear();
        selectList.addAll(result);

        if (selectList.size() >= pickModel.max) {
            pickAdapter.setNewData(selectList);
        } else {
            pickAdapter.setNewData(showAdd(selectList));
        }
    }

}
