/*
 * Shows one resource record passed in the intent under "bean", either as an image-and-text detail
 * page or by downloading its attached document and handing it to a viewer app. processLogic must
 * read the record first, because every other method works on the shared bean field. Format "2"
 * reveals the header image, while formats "3" and "-1" ask for storage permission and, once it is
 * granted, openFile downloads through the view model and launches a PDF or Word intent.
 * setDetailData then fills the title, teacher, time and an HTML description whose inline images
 * arrive asynchronously.
 */
package com.cr.nxjyz_android.ui.collection

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.ActivityCourseDetailBinding
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel
import com.cr.wlibrary.base.bean.basebean.Resource
import com.cr.wlibrary.base.bean.basebean.ResponModel
import com.cr.wlibrary.bean.ResourceBean
import com.cr.wlibrary.common.SystemConst
import com.cr.wlibrary.utils.AttachmentUtil
import com.cr.wlibrary.utils.GlideUtils
import com.cr.wlibrary.utils.ToastUtils
import com.cr.wlibrary.view.LoweImageView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

class TuWenDetailActivity : BaseActivity<NormalViewModel, ActivityCourseDetailBinding>() {

    var position: Int = 0
    /**
     * Placeholder only; processLogic replaces it with the record from the intent before anything
     * reads it.
     */
    var bean = ResourceBean.RecordsBean()
    override fun getContentViewId(): Int = R.layout.activity_tuwen_detail

    override fun processLogic() {
        // Throws if the extra is absent or of another type, so callers must put a
        // ResourceBean.RecordsBean under "bean".
        bean = intent.getSerializableExtra("bean") as ResourceBean.RecordsBean

        // Any other format value gets no extra handling; the detail fields below are filled in
        // every case.
        when (bean.resourceFormatType) {
            "2" -> {
                findViewById<LoweImageView>(R.id.ivHead).visibility = View.VISIBLE
                GlideUtils.displayImage(
                        this, bean.resourceUri,
                        findViewById<LoweImageView>(R.id.ivHead))
            }
            "3", "-1" -> {
                // The subscriber receives true only when both storage permissions are granted; on
                // denial a toast is shown and the screen stays open.
                RxPermissions(this)
                        .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe({
                            if (it) {
                                openFile()
                            } else {
                                ToastUtils.showToast("为了功能正常使用，请您开启存储权限")
                            }
                        })
            }
        }

        setDetailData(0)
    }

    private fun openFile() {
        // Local path is the download directory plus the URI's last segment, leading slash
        // included, e.g. "x/report.pdf" gives fileDownLoadPath + "/" + "/report.pdf"; a URI with
        // no slash makes lastIndexOf return -1 and substring throw.
        val intentUrl = SystemConst.fileDownLoadPath + "/" + bean!!.resourceUri.substring(bean.resourceUri.lastIndexOf("/"), bean.resourceUri.length)
        // Observing with this activity as lifecycle owner stops results from being delivered after
        // it is destroyed.
        mViewModel!!.downloadFile(bean!!.resourceUri).observe(this, object : Observer<Resource<File>> {
            override fun onChanged(it: Resource<File>) {
                it.handler(object : OnCallback<ResponModel<*>>() {
                    override fun onSuccess(data: ResponModel<*>?) {
                        var fileIntent: Intent? = null
                        // The viewer is chosen by extension; a URI ending in none of pdf, doc or
                        // docx leaves fileIntent null, so nothing is launched, but the activity
                        // still finishes.
                        if (bean!!.resourceUri.endsWith("pdf")) {
                            fileIntent = AttachmentUtil.getPdfFileIntent(intentUrl)
                        }
                        if (bean.resourceUri.endsWith("doc") || bean.resourceUri.endsWith("docx")) {
                            fileIntent = AttachmentUtil.getWordFileIntent(intentUrl)
                        }
                        if (fileIntent != null) {
                            startActivity(fileIntent)
                        }
                        finish()
                    }

                    // Takes the same path as success, opening whatever file already sits at
                    // intentUrl before finishing.
                    override fun onFailure(code: Int, msg: String?) {
                        Log.i("====", "======f+$msg")
                        var fileIntent: Intent? = null
                        if (bean!!.resourceUri.endsWith("pdf")) {
                            fileIntent = AttachmentUtil.getPdfFileIntent(intentUrl)
                        }
                        if (bean.resourceUri.endsWith("doc") || bean.resourceUri.endsWith("docx")) {
                            fileIntent = AttachmentUtil.getWordFileIntent(intentUrl)
                        }
                        if (fileIntent != null) {
                            startActivity(fileIntent)
                        }
                        finish()
                    }

                    // Only logs and defers to the default handling; the activity is not finished
                    // here.
                    override fun onError(throwable: Throwable?) {
                        Log.i("====", "======e+$throwable")
                        super.onError(throwable)
                    }
                })
            }
        })

    }

    override fun setListener() {

    }

    private fun setDetailData(position: Int) {

        // Runs for every format, though only the format "2" branch in processLogic makes the
        // header visible.
        GlideUtils.displayImage(
                this@TuWenDetailActivity, bean.resourceUri,
                this@TuWenDetailActivity.findViewById<LoweImageView>(R.id.ivHead))
        // Inline images are loaded on a worker thread; the text is re-set once a bitmap arrives
        findViewById<TextView>(R.id.tvDescription).text =
                Html.fromHtml(bean.description ?: "", Html.ImageGetter { source ->
                    val mDrawable = LevelListDrawable()
                    // One thread per img tag; fromHtml gets the still-empty LevelListDrawable back
                    // at once and draws nothing for it until a level is added.
                    val thread = object : Thread() {
                        override fun run() {
                            val bitmap = GlideUtils.saveImageBitmap(this@TuWenDetailActivity, source)
                            if (bitmap != null) {
                                // Drawable and view changes have to happen on the UI thread.
                                runOnUiThread {
                                    val drawable = BitmapDrawable(null, bitmap)
                                    mDrawable.addLevel(1, 1, drawable)
                                    // Without bounds the drawable has zero size, so they are set
                                    // to the bitmap's pixel size to let the image span take up
                                    // space.
                                    mDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
                                    mDrawable.setLevel(1)
                                    // Assigning the same text again makes the TextView lay out
                                    // anew with the updated image bounds.
                                    val charSequence: CharSequence = findViewById<TextView>(R.id.tvDescription).text
                                    findViewById<TextView>(R.id.tvDescription).text = charSequence
                                    findViewById<TextView>(R.id.tvDescription).invalidate()
                                }
                            }
                        }
                    }
                    thread.start()
                    mDrawable
                },
                        null)
        // Null values leave these views empty.
        findViewById<TextView>(R.id.tvTitle).text = bean.resourceName
        findViewById<TextView>(R.id.tvTeacherName).text = bean.thematicTeacher
        findViewById<TextView>(R.id.tvTime).text = bean.createTime
    }

    /**
     * Empty override, so any click delivered here is ignored.
     */
    override fun onClick(v: View?) {
    }

}
