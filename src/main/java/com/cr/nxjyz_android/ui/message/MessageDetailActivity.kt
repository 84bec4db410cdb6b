/*
 * Shows one message in full: the title, date and content strings come in as intent extras and are
 * copied into three text views when processLogic runs.
 */
package com.cr.nxjyz_android.ui.message

import android.view.View
import android.widget.TextView
import com.cr.nxjyz_android.R
import com.cr.nxjyz_android.databinding.ActivityMessageDetailBinding
import com.cr.wlibrary.base.BaseActivity
import com.cr.wlibrary.base.NormalViewModel

class MessageDetailActivity : BaseActivity<NormalViewModel, ActivityMessageDetailBinding>() {


    override fun getContentViewId(): Int {
        return R.layout.activity_message_detail
    }

    override fun processLogic() {
        val intent = intent
        intent?.let {
            // The keys title, date and content must match the Bundle built by
            // MessageChildFragment's row click. A missing extra yields null, which toString turns
            // into the text "null".
            findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title").toString()
            findViewById<TextView>(R.id.tvDate).text = intent.getStringExtra("date").toString()
            findViewById<TextView>(R.id.tvContent).text = intent.getStringExtra("content").toString()
        }
    }

    override fun setListener() {

    }


    override fun onClick(v: View?) {

    }

}
