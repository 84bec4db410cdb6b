/*
 * Shows a swipeable full-screen viewer for a list of image URLs and lets the user save the visible
 * part of a picture. Callers start it with go, optionally with a starting position. onCreate reads
 * the list, builds one zoomable PhotoView page per URL loaded by Glide, and jumps to that
 * position. A tap on a page closes the viewer. A long press hands the page's visible bitmap to
 * saveImage, which either requests storage permission and saves to the gallery or, once the stored
 * refusal flag is set, offers the app's settings screen.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.depends.widget.BaseDialog;
import com.cr.depends.widget.photoview.PhotoView;
import com.cr.depends.widget.photoview.PhotoViewAttacher;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.config.ConfigManager;
import com.cr.nxjyz_android.helper.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoScanActivity extends BaseActivity {

    private ViewPager mPhotoVp;
    /**
     * Replaced wholesale in onCreate by the list from the intent, so this empty list only lives
     * until then.
     */
    private List<String> mPhotoList = new ArrayList<>();
    private TextView mIndexTv;

    private ImageView iv_back;
    public static final int RESULT_SURE_CODE = 100;

    public static void go(Context context, ArrayList<String> list) {
        Intent intent = new Intent(context, PhotoScanActivity.class);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    /**
     * pos picks the page shown first; the other overload leaves it out and onCreate falls back to
     * 0.
     */
    public static void go(Context context, ArrayList<String> list,int pos) {
        Intent intent = new Intent(context, PhotoScanActivity.class);
        intent.putExtra("list", list);
        intent. putExtra("pos",pos);
        context.startActivity(intent);
    }

    /**
     * Two paths: when the "user" preferences record that storage permission was refused, a dialog
     * offers to open this app's system details page where the permission can be granted; otherwise
     * PermissionHelper requests storage permission and saving happens only in its allow callback.
     */
    private void saveImage(Bitmap bitmap) {
        ConfigManager configManager = new ConfigManager(App.getContext(), "user");
        if (configManager.getBoolean(App.permission_store_refuse, false)){
            BaseDialog appDialog = new BaseDialog(mActivity, R.layout.dialog_permission2, Gravity.CENTER, true);
            // Each button toggles the dialog before acting; cancel writes the refusal flag back as
            // true, so the next long press shows this dialog again.
            appDialog.setOnViewClick(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appDialog.toggleDialog();
                    configManager.setBoolean(App.permission_store_refuse,true);
                }
            }).setOnViewClick(R.id.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appDialog.toggleDialog();
                    // The package: URI tells the details-settings action which app's page to open.
                    Uri packageURI = Uri.parse("package:"+"com.cr.nxjyz_android");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivity(intent);
                }
            });
            appDialog.toggleDialog();
        }else {
            PermissionHelper.getStoragePermission(mActivity, new PermissionHelper.PermissionListener() {
                @Override
                public void allow() {
                    ToastUtils.toastShort(mActivity, getString(R.string.Imagesavedsuccessfully));
                    // Saves the bitmap passed in from the long press, not a fresh load of the URL.
                    FileUtils.saveImageToGallery(mActivity, bitmap);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPhotoList = (List<String>) getIntent().getSerializableExtra("list");
        mPhotoVp = findViewById(R.id.photo_vp);
        mIndexTv = findViewById(R.id.index);
        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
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
                PhotoView imageView = new PhotoView(PhotoScanActivity.this);
                String encode = Uri.encode(mPhotoList.get(position), "-![.:/,%?&=]");
                // A failed load shows image_default instead of leaving the page blank.
                Glide.with(PhotoScanActivity.this).load(encode).apply(new RequestOptions().error(R.drawable.image_default)).into(imageView);

                // A single tap anywhere on the image closes the viewer.
                imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Passes the bitmap this PhotoView reports for its visible rectangle at
                        // the moment of the press.
                        saveImage(imageView.getVisibleRectangleBitmap());
                        Log.d("slj","onLongClick:======= ");
                        // Returning false leaves the long-press event unconsumed.
                        return false;
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // Registered before setCurrentItem so that the jump to pos fires onPageSelected and
        // updates the index label whenever pos is not 0.
        mPhotoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndexTv.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        int pos = getIntent().getIntExtra("pos", 0);
        // Has to follow setAdapter, since the pager can only move to pages the adapter reports;
        // true animates the move.
        mPhotoVp.setCurrentItem(pos,true);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_photo_scan;
    }
}
