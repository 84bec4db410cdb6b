/*
 * Shows a swipeable full-screen preview of local photo files and lets the user confirm or back
 * out. A caller starts it through go with a list of PhotoBean items and a request code. onCreate
 * copies that list, wires the two buttons and builds one PhotoView page per item, each loaded from
 * its file path with Glide. Confirming returns RESULT_SURE_CODE to the caller, while backing out
 * closes without setting a result.
 */
package com.cr.nxjyz_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cr.depends.widget.photoview.PhotoView;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.PhotoBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoPreViewActivity extends BaseActivity {

    private ViewPager mPhotoVp;
    /**
     * Filled once in onCreate from the intent; both the pager adapter and the send label read it,
     * so its size is the page count.
     */
    private List<PhotoBean> mPhotoList = new ArrayList<>();
    private TextView mIndexTv;

    private TextView mBackTv;
    private TextView mSureTv;

    /**
     * Result code sent back when the user confirms; callers compare their resultCode against it.
     */
    public static final int RESULT_SURE_CODE = 100;

    /**
     * The list travels as a Serializable extra under "list", which onCreate reads back; the caller
     * gets the outcome in onActivityResult under requestCode.
     */
    public static void go(Activity context, ArrayList<PhotoBean> list, int requestCode) {
        Intent intent = new Intent(context, PhotoPreViewActivity.class);
        intent.putExtra("list", list);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Serializable serializableExtra = getIntent().getSerializableExtra("list");
        // A missing extra, or one that is not an ArrayList, leaves the list empty, so the pager
        // has no pages and the label reads 发送(0).
        if (serializableExtra instanceof ArrayList) {
            mPhotoList.addAll((ArrayList) serializableExtra);
        }

        mPhotoVp = findViewById(R.id.photo_vp);
        mIndexTv = findViewById(R.id.index);
        mBackTv = findViewById(R.id.back);
        mSureTv = findViewById(R.id.sure);

        // Label shows how many photos will be sent, e.g. three items give 发送(3).
        mSureTv.setText("发送("+mPhotoList.size()+")");
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button sets a result; leaving through back ends with the platform's
                // default canceled result.
                setResult(RESULT_SURE_CODE);
                finish();
            }
        });

        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPhotoVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView view = new PhotoView(PhotoPreViewActivity.this);
                // asGif keeps animated files playing; the suffix match is case-sensitive, so a
                // path ending in .GIF takes the static branch.
                if (mPhotoList.get(position).getPath().endsWith(".gif")){
                    Glide.with(view).asGif().load(new File(mPhotoList.get(position).getPath())).into(view);
                }else {
                    Glide.with(view).load(new File(mPhotoList.get(position).getPath())).into(view);
                }
                // PagerAdapter leaves adding the page view to instantiateItem, so without this the
                // page would stay empty.
                container.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }
        });

        mPhotoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based; adding one shows e.g. 2 for the second page.
                mIndexTv.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_photo_preview;
    }
}
