/*
 * Ranking screen, started with no extras. onCreate binds the single RecyclerView, runs
 * setmRecyclerview and sets the title 排行榜; the layout comes from activity_rank_ticket through
 * getContentLayout.
 */
package ystar.activitiy.actionticketrank;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class RankTicketAct extends TitleBarActivity<RankTicketContract.View, RankTicketPresenter> implements RankTicketContract.View {

    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerview;

    public static void startActivitiy(FragmentActivity fragmentActivity) {
        ActivityUtils.startActivity(new Intent(fragmentActivity, RankTicketAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setmRecyclerview();
        setTitle("排行榜");
    }

    private void setmRecyclerview() {
        List<String> mes = new ArrayList<>();
        // Builds the labels 排名0 through 排名19 into a list that is local to this method.
        for (int i = 0; i < 20; i++) {
            mes.add("排名" + i);

        }


    }

    private void addheadview() {
        // Inflated with no parent, so the root's layout_ attributes in headview_ticket_rank are
        // not applied, and the returned view is not kept.
        getLayoutInflater().inflate(R.layout.headview_ticket_rank, null);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_rank_ticket;
    }
}
