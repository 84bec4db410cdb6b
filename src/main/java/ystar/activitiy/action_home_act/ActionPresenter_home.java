/*
 * Loads the activity home data and controls the title bar fade for ActionHomeAct. getModel
 * requests the data for an id, hands the result or error to the view and, on success, attaches the
 * home and bottom fragments. setalpha ties the title bar's alpha to how far the app bar has
 * collapsed.
 */
package ystar.activitiy.action_home_act;

import com.cr.depends.util.StatusBarUtils;
import com.cr.depends.widget.StatusBarLayout;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.google.android.material.appbar.AppBarLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import ystar.acitionsutls.FragmentFratory;
import ystar.apiservice.YstarHttpUtis;
import ystar.utils.ActivityUtils;

public class ActionPresenter_home extends BasePresenterImpl<ActionContract_home.View> implements ActionContract_home.Presenter {

    @Override
    public void setalpha(RxFragmentActivity activity, StatusBarLayout statusBarLayout, AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float totalScrollRange = appBarLayout.getHeight();
                float transiHeight = statusBarLayout.getHeight();
                // Alpha is the scrolled distance over the app bar height minus the title bar and
                // system status bar heights. Example: heights 600, 150 and 50 leave 400, so an
                // offset of -200 gives 0.5 and -500 gives 1.25, which is clamped to 1.
                float alpha = Math.abs(verticalOffset) / (totalScrollRange - transiHeight - StatusBarUtils.getHeight(activity));
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 1) {
                    alpha = 1;
                }
                statusBarLayout.setAlpha(alpha);
            }
        });
    }

    @Override
    public void getModel(RxFragmentActivity activity, long id) {
        // The subscription lasts only until the activity's next pause, so a response arriving
        // after pausing never reaches the view.
        YstarHttpUtis.getintence().getAppActivityMain(id)
                .compose(activity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerBaseResponse())
                .subscribe(new ObserverImp<ActionHomeModel>() {
                    @Override
                    public void onSuccess(ActionHomeModel data) {
                        // The view publishes the model before the fragments are added, so it is
                        // already in ActionViewModel when they attach.
                        mView.getSuc(data);
                        addfoctory(activity, 0);
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        mView.onFailer(throwable.getMessage());
                    }
                });
    }

    /**
     * Puts the home fragment for the given id into m_frament and the bottom fragment into
     * m_bottom_view; getModel passes 0.
     */
    public void addfoctory(RxFragmentActivity appCompatActivity, int id) {
        ActivityUtils.addFragmentToActivity
                (appCompatActivity.getSupportFragmentManager(),
                        new FragmentFratory().getHomeFrament(id), R.id.m_frament);
        ActivityUtils.addFragmentToActivity
                (appCompatActivity.getSupportFragmentManager(),
                        new FragmentFratory().getbottomFrament(id), R.id.m_bottom_view);
    }

}
