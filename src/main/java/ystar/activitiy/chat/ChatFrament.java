/*
 * Shows a room's chat as a scrolling list inside a custom FrameLayout and turns clicks on images
 * and course cards into screen launches. The view inflates its list and refresh layout on
 * construction, but it stays inert until setComponentActivity supplies the activity, the shared
 * ChatInitModel and the keyboard. That call creates the ChatCtroller and subscribes to the model's
 * LiveData streams. Afterwards, new messages are appended at the bottom, full history replaces the
 * list, and older pages pulled in by a refresh are inserted at the top.
 */
package ystar.activitiy.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ClassDetailActivity;
import com.cr.nxjyz_android.activity.ClassDetailPicActivity;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.base.Base2Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ystar.i_interfaces.IbasePagerView;
import ystar.utils.RecyclerviewUtils;

public class ChatFrament extends FrameLayout  implements RecyclerviewUtils.AdapterItemChildClickLister {

    ChatAdapter chatAdapter;
    RecyclerView mRecyclerview;
    SmartRefreshLayout m_refereshlayout;
    ChatCtroller chatCtroller;

    public ChatFrament(Context context) {
        super(context);
        init(context);
    }

    public ChatFrament(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatFrament(Context context, AttributeSet attrs,int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run once, after construction, before anything can appear in the list: it builds the
     * controller and the observers. The observers are bound to the activity's lifecycle, so
     * calling it twice would register a second set and each update would be handled twice.
     */
    public void setComponentActivity(Base2Activity activity,ChatInitModel chatInitModel,MessageKeyBoad messageKeyBoad){
        componentActivity=activity;
        this.chatInitModel=chatInitModel;
        chatCtroller=new ChatCtroller(activity,chatInitModel);
        chatCtroller.setMessageKeyBoad(messageKeyBoad);
        setLister();
    }

    Base2Activity componentActivity;
    ChatInitModel chatInitModel;

    /**
     * Runs from every constructor. It only builds the view tree and the adapter; nothing here
     * depends on the activity or the model, which arrive later.
     */
    private void init(Context context){
        View view=LayoutInflater.from(context).inflate(R.layout.item_chatting,this,true);
        mRecyclerview=view.findViewById(R.id.m_recyclerview);
        m_refereshlayout=view.findViewById(R.id.m_refereshlayout);
        chatAdapter=new ChatAdapter(null);
        mRecyclerview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Reacts only when the list's bottom edge moves up, for example from 1800 to 1100
                // px when the soft keyboard resizes the window; growing back from 1100 to 1800
                // does not scroll.
                if (bottom < oldBottom) {
                    // Posted so the scroll runs after the current layout pass, once the list has
                    // its new, smaller height.
                    mRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guards the empty list, where the last position would be -1.
                            if (chatAdapter.getItemCount() > 0) {
                                mRecyclerview.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        RecyclerviewUtils.initVERTICAL(context,chatAdapter,mRecyclerview,0);
        RecyclerviewUtils.setadapterChildItemClickLister(chatAdapter,this::adapterOnChildClickItem);

    }

    private void setLister(){
        if (chatInitModel.roomclassid==null){
            m_refereshlayout.setEnableRefresh(false);
        }else {
            m_refereshlayout.setEnableRefresh(true);
        }
        // Pulling down to refresh asks the controller for history; loadmore is left empty, so only
        // this direction fetches data.
        RecyclerviewUtils.setRLister(m_refereshlayout, new IbasePagerView() {
            @Override
            public void refresh() {
                // Null only if this fires before setComponentActivity has created the controller.
                if (chatCtroller!=null){
                    chatCtroller.getHis();
                }
            }
            @Override
            public void loadmore() {
            }
        });

        // Each live message carries its payload as a JSON string in its content, which is decoded
        // a second time into a ContentBean before it is appended at the bottom.
        this.chatInitModel.Messdata.observe(componentActivity,messageData -> {
            ContentBean contentBean= GsonUtils.fromJson(messageData.getContent(),ContentBean.class);
            chatAdapter.addData(contentBean);
            mRecyclerview.scrollToPosition(chatAdapter.getItemCount()-1);
        });

        // A full history list replaces whatever is shown, and the view jumps to the newest entry.
        this.chatInitModel.listMutableLiveData.observe(componentActivity,contentBeans -> {
            chatAdapter.setNewData(contentBeans);
            mRecyclerview.scrollToPosition(chatAdapter.getItemCount()-1);
            RecyclerviewUtils.loadSucNoLoadMore(m_refereshlayout,true,null);
        });
        // Older history arrives here; refresh stays enabled only while a batch is non-empty, so
        // the first empty or null batch stops further pull-to-refresh requests.
        this.chatInitModel.listMutableLiveDataoth.observe(componentActivity,contentBeans -> {
            if (contentBeans!=null&&contentBeans.size()>0){
                m_refereshlayout.setEnableRefresh(true);
            }else {
                m_refereshlayout.setEnableRefresh(false);
            }
            RecyclerviewUtils.loadSucNoLoadMore(m_refereshlayout,true,null);
            if (contentBeans!=null){
                // Inserted at index 0 so earlier messages sit above the ones already shown, and
                // the scroll position is not moved to the bottom.
                chatAdapter.addData(0,contentBeans);
            }
        });

        // An error only ends the refresh state; the list is left unchanged.
        this.chatInitModel.responeThrowableMutableLiveData.observe(componentActivity,responeThrowable -> {
            RecyclerviewUtils.loadSucNoLoadMore(m_refereshlayout,true,null);
        });

    }

    @Override
    public void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position) {
        ContentBean contentBean= (ContentBean) adapter.getItem(position);
        // Content type 2 is an image, and only a tap on the image view of either bubble side opens
        // the photo viewer, starting at the tapped image's position within the image list that
        // getimg returns.
        if (contentBean.getContentType()==2&&(view.getId() == R.id.iv_content_myself || view.getId() == R.id.iv_content_other)) {
            if (adapter instanceof ChatAdapter){
                ChatAdapter.ResultImgBean bean=((ChatAdapter) adapter).getimg(contentBean.getContent());
                PhotoScanActivity.go(componentActivity, bean.imgs, bean.position);
            }
        }else if (contentBean.getContentType()==5&& view.getId() == R.id.btn_course){
            if (contentBean.getCourseSectionType()==1){
                ClassDetailActivity.go(componentActivity,contentBean.getObjectId());
            }else   if (contentBean.getCourseSectionType()==2){
                ClassDetailActivity.go(componentActivity,contentBean.getObjectId());
            }else   if (contentBean.getCourseSectionType()==3){
                //图片
                ClassDetailPicActivity.go(componentActivity,contentBean.getObjectId());
            }
        }
    }
}
