/*
 * Builds the activity home screen as a vertical list. An Action2HomeTitle is the list header, and
 * the body is flattened from catalogue data held in the inherited model's live data. onCreateView
 * inflates and binds the layout, and onActivityCreated then calls addheadHomeview, which needs the
 * bound RecyclerView and so must run after binding. setData turns each catalogue into one header
 * entry followed by one entry per activity. adapterOnClickItem opens the activity page for a
 * tapped non-header entry.
 */
package ystar.acitionsutls.homefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.VoteEventBean;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import ystar.activitiy.action_home_act.ActionHomeAdapter;
import ystar.activitiy.action_home_act.ActionHomeModel;
import ystar.activitiy.action_home_act.ActionHomeSectionEntity;
import ystar.activitiy.actionact.ActionActivity;
import ystar.activitiy.actionact.BaseActionFragment;
import ystar.utils.RecyclerviewUtils;

public class Action2HomeFragment extends BaseActionFragment<Action2HomeContract_home.View, Action2HomePresenter_home> implements Action2HomeContract_home.View, RecyclerviewUtils.AdapterOnClickItemLister {
    @BindView(R.id.m_recylcview)
    RecyclerView mRecylcview;

    ActionHomeAdapter actionHomeAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills mRecylcview from this inflated view. The field stays null until bind
        // runs, so nothing may touch it before this method returns.
        View view = inflater.inflate(R.layout.framgment_action2home, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        addheadHomeview();

    }

    @Override
    protected void addheadHomeview() {
        // When the live data holds no model the adapter gets a null list and a null font color.
        actionHomeAdapter = new ActionHomeAdapter(model.homeModelMutableLiveData.getValue() == null ?
                null :
                setData(model.homeModelMutableLiveData.getValue().getAppCatalogueList()),model.homeModelMutableLiveData.getValue() == null ?
                null : model.homeModelMutableLiveData.getValue().getFontColor()
        );
        // The header builds itself from the ActionViewModel scoped to the hosting activity, so it
        // needs getActivity() rather than the fragment. It is added as a header view, so it
        // scrolls with the list.
        Action2HomeTitle action2HomeTitle = new Action2HomeTitle(getActivity());
        actionHomeAdapter.addHeaderView(action2HomeTitle);
        RecyclerviewUtils.initVERTICAL(mActivity, actionHomeAdapter, mRecylcview, 0);
        // Routes every item tap to adapterOnClickItem, which filters out section headers itself.
        RecyclerviewUtils.setadapterItemClickLister(actionHomeAdapter, this::adapterOnClickItem);
        mRecylcview.setNestedScrollingEnabled(true);
    }

    @Override
    protected void onEventMessage(VoteEventBean event) {

    }

    @Override
    protected void setLister() {

    }




   /**
    * Flattens catalogues into section entries. For example, two catalogues A and B with 2 and 1
    * activities give 5 entries: header A, A item, A item, header B, B item. Each child entry also
    * carries its catalogue name. A null or empty input returns null rather than an empty list, and
    * addheadHomeview passes that straight to the adapter.
    */
   public List<ActionHomeSectionEntity> setData(List<ActionHomeModel.AppCatalogueListBean> appCatalogueList) {
       if (appCatalogueList != null && appCatalogueList.size() > 0) {
           List<ActionHomeSectionEntity> lists = new ArrayList<>();
           for (ActionHomeModel.AppCatalogueListBean appCatalogueListBean : appCatalogueList) {
               KLog.a("name" + appCatalogueListBean.getCatalogueName());
               // true marks a section header. The catalogue's description and remark are copied
               // onto it for the header row.
               ActionHomeSectionEntity actionHomeSectionEntity = new ActionHomeSectionEntity(true, appCatalogueListBean.getCatalogueName());
              actionHomeSectionEntity.setDisrible(appCatalogueListBean.getCatalogueDescribe());
                actionHomeSectionEntity.setTime(appCatalogueListBean.getRemark());
               lists.add(actionHomeSectionEntity);
               for (ActionHomeModel.AppCatalogueListBean.AppActivityListBean appActivityListBean : appCatalogueListBean.getAppActivityList()) {

                   // false marks a child row. The activity bean is attached so the click handler
                   // can later read its id and its start/end flag.
                   ActionHomeSectionEntity actionHomeSectionEntity1 = new ActionHomeSectionEntity(false, appCatalogueListBean.getCatalogueName());

                   actionHomeSectionEntity1.setActionHomeModel(appActivityListBean);
                   lists.add(actionHomeSectionEntity1);
               }
           }
           return lists;
       }
       return null;

   }

    @Override
    public void adapterOnClickItem(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only entries built by setData.
        ActionHomeSectionEntity item = (ActionHomeSectionEntity) adapter.getItem(position);
        if(!item.isHeader) {
            // Rows whose getIsStartEnd() equals 2 are ignored. Any other value opens
            // ActionActivity with the activity id converted to a string.
            if (item.getActionHomeModel().getIsStartEnd() != 2) {
                ActionActivity.startActivitiy(getActivity(), String.valueOf(item.getActionHomeModel().getId()));
            }
        }
    }
}
