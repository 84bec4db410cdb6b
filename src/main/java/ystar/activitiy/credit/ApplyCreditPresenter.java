/*
 * Builds the form's four selection rows and submits the credit application. commit reads the
 * shared view model and checks the four selections in a fixed order. It copies the date, teacher
 * and project values into an ApplyCreditPo and posts it through YstarHttpUtis.
 */
package ystar.activitiy.credit;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cr.nxjyz_android.base.Base2Activity;
import com.cr.nxjyz_android.base.BasePresenterImpl;
import com.example.ystar_network.rx.DialogObserver;
import com.example.ystar_network.rx.ObserverImp;
import com.example.ystar_network.rx.ResponeThrowable;
import com.example.ystar_network.rx.RxTransformer;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponseBody;
import com.socks.library.KLog;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import ystar.apiservice.YstarHttpUtis;
import ystar.utils.MyToastUtil;

public class ApplyCreditPresenter extends BasePresenterImpl<ApplyCreditContract.View> implements ApplyCreditContract.Presenter {

    /**
     * Each call builds a new list of four rows in display order: category, project, time, teacher.
     */
    public List<AppChooseModel> getAppChooseModel() {
        List<AppChooseModel> list = new ArrayList<>();
        AppChooseModel appChooseModel1 = new AppChooseModel("学分类别", ChooseType.CREDITCLASS);
        AppChooseModel appChooseModel2 = new AppChooseModel("认定项目", ChooseType.PROJECT);
        AppChooseModel appChooseModel3 = new AppChooseModel("认定时间", ChooseType.TIME);
        AppChooseModel appChooseModel4 = new AppChooseModel("审批老师", ChooseType.THEATHER);
        list.add(appChooseModel1);
        list.add(appChooseModel2);
        list.add(appChooseModel3);
        list.add(appChooseModel4);
        return list;
    }

    public void commit(Base2Activity mActiviity, ApplyCreditViewodel applyCreditViewodel,String remark) {
        KLog.a("commit");
        // Checks stop at the first gap and show its prompt. For example, with category and project
        // chosen but an empty time string, only "请选择认定时间" appears and nothing is sent.
        if (applyCreditViewodel == null) {
            MyToastUtil.showCenter("填写申请资料");
            return;
        }
        if (applyCreditViewodel.classDialogDataModel == null || applyCreditViewodel.classDialogDataModel.getValue() == null) {
            MyToastUtil.showCenter("请选择学分类别");
            return;
        }
        if (applyCreditViewodel.prodialogDataModel == null || applyCreditViewodel.prodialogDataModel.getValue() == null) {
            MyToastUtil.showCenter("请选择认定项目");
            return;
        }

        // The time is a string, so an empty string counts as missing as well as null.
        if (applyCreditViewodel.timestr == null || TextUtils.isEmpty(applyCreditViewodel.timestr.getValue())) {
            MyToastUtil.showCenter("请选择认定时间");
            return;
        }

        if (applyCreditViewodel.theatherDatamodel == null || applyCreditViewodel.theatherDatamodel.getValue() == null) {
            MyToastUtil.showCenter("请选择审批老师");
            return;
        }

        // The category is only required here. The request carries the project's value as credit
        // rule id, the teacher's value as approver id and the time string as apply date.
        ApplyCreditPo applyCreditPo = new ApplyCreditPo();
        applyCreditPo.setApplyDate(applyCreditViewodel.timestr.getValue());
        applyCreditPo.setApprovalTeacherId(applyCreditViewodel.theatherDatamodel.getValue().getValue());
        applyCreditPo.setCreditRuleId(applyCreditViewodel.prodialogDataModel.getValue().getValue());
      // A blank remark leaves the field unset instead of sending an empty string.
      if (!TextUtils.isEmpty(remark)){
          applyCreditPo.setRemark(remark);
      }
        // bindUntilEvent(PAUSE) disposes the request when the activity pauses, so leaving the
        // screen mid-request drops both callbacks.
        YstarHttpUtis.getintence().quality_creditapply(applyCreditPo)
                .compose(mActiviity.bindUntilEvent(ActivityEvent.PAUSE))
                .compose(RxTransformer.TransformerResponseBody())
                .subscribe(new DialogObserver(mActiviity, "提交审批，稍等", new ObserverImp<BaseResponseBody>() {
                    @Override
                    public void onSuccess(BaseResponseBody data) {
                        MyToastUtil.showCenter("提交成功！！");
                        // The screen closes only on success, so a failed submit keeps the filled
                        // form open for another try.
                        mActiviity.finish();
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // The failure text is taken directly from the ResponeThrowable message.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }


}
