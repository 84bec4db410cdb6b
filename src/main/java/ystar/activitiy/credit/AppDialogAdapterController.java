/*
 * Drives the credit application form list: it builds an ApplyCreditAdapter from the presenter's
 * rows and reacts to taps on each row's choose button. TIME rows open a date picker. Other rows
 * open an AppDialog, and the selection is written both into the row's name and into the matching
 * field of ApplyCreditViewodel. Choosing a different credit category clears the chosen project,
 * because project lists depend on the category.
 */
package ystar.activitiy.credit;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.Base2Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ystar.utils.MyToastUtil;
import ystar.utils.RecyclerviewUtils;

public class AppDialogAdapterController implements RecyclerviewUtils.AdapterItemChildClickLister {
  ApplyCreditAdapter adapter;
  Base2Activity appCompatActivity;
  ApplyCreditPresenter mPresenter;
  RecyclerView mRecyclerview;
  TimePickerView pvTime;
  ApplyCreditViewodel creditViewodel;

  public AppDialogAdapterController(ApplyCreditViewodel viewodel, Base2Activity appCompatActivity1, ApplyCreditPresenter applyCreditPresenter, RecyclerView mRecyclerview) {
    creditViewodel = viewodel;
    appCompatActivity = appCompatActivity1;
    mPresenter = applyCreditPresenter;
    this.mRecyclerview = mRecyclerview;
    initview();
  }

  private void initview() {
    adapter = new ApplyCreditAdapter(mPresenter.getAppChooseModel());
    RecyclerviewUtils.initVERTICAL(appCompatActivity, adapter, mRecyclerview, 0);
    RecyclerviewUtils.setadapterChildItemClickLister(adapter, this::adapterOnChildClickItem);
  }

  @Override
  public void adapterOnChildClickItem(BaseQuickAdapter adapter, View item, int postion) {

    // Only the btnchooose child view reacts; other child clicks do nothing.
    if (item.getId() == R.id.btnchooose) {
      AppChooseModel appChooseModel = (AppChooseModel) adapter.getItem(postion);
      if (appChooseModel.chooseType == ChooseType.TIME) {

        showTDialog1();
      } else {

        if (appChooseModel.chooseType == ChooseType.PROJECT) {
          // A project list is loaded for the selected category, so opening one without a category
          // shows a toast and stops.
          if (creditViewodel == null || creditViewodel.classDialogDataModel == null || creditViewodel.classDialogDataModel.getValue() == null) {
            MyToastUtil.showCenter("请先选择学分类别");
            return;
          }
        }

        // UrlType 1 makes a THEATHER dialog use getTheather rather than getTheather2.
        new AppDialog(appCompatActivity, appChooseModel.getChooseType(), creditViewodel, 1, new AppDialog.ChooseLister() {
          @Override
          public void selected(DialogDataModel data, ChooseType typelocal) {
            if (data == null) {
              return;
            }
            // Category picks need extra handling because the project row depends on the category
            // value.
            if (typelocal == ChooseType.CREDITCLASS) {
              // No category yet: the pick is stored directly, and nothing downstream needs
              // resetting.
              if (creditViewodel == null || creditViewodel.classDialogDataModel == null || creditViewodel.classDialogDataModel.getValue() == null) {
                appChooseModel.setName(data.getLabel());
                setCreditViewodel(data, typelocal);
                adapter.notifyDataSetChanged();
              } else {
                // Compares value fields, not labels. A different category makes the old project
                // invalid: switching from value A to value B blanks the project row's name and
                // sets prodialogDataModel to null.
                if (!creditViewodel.classDialogDataModel.getValue().getValue().equals(data.getValue())) {
                  appChooseModel.setName(data.getLabel());
                  setCreditViewodel(data, typelocal);
                  // adapter here is the method parameter, typed BaseQuickAdapter, so it is checked
                  // and cast before getProct is called.
                  if (adapter instanceof ApplyCreditAdapter) {
                    AppChooseModel proct = ((ApplyCreditAdapter) adapter).getProct();
                    if (proct != null) {
                      proct.setName("");
                      creditViewodel.prodialogDataModel.setValue(null);
                    }
                  }

                  adapter.notifyDataSetChanged();
                } else {
                  // The same category was picked again, so only the label is refreshed and the
                  // project row keeps its choice.
                  appChooseModel.setName(data.getLabel());
                  setCreditViewodel(data, typelocal);
                  adapter.notifyDataSetChanged();
                }

              }
            } else {
              appChooseModel.setName(data.getLabel());
              setCreditViewodel(data, typelocal);
              adapter.notifyDataSetChanged();

            }

          }
        }).toggleDialog();
      }

    }

  }

  /**
   * Routes the pick to the view-model field for its type; other types are ignored here, since the
   * date picker writes timestr itself.
   */
  private void setCreditViewodel(DialogDataModel data, ChooseType typelocal) {

    if (typelocal == ChooseType.CREDITCLASS) {

      creditViewodel.classDialogDataModel.setValue(data);
    } else if (typelocal == ChooseType.PROJECT) {
      creditViewodel.prodialogDataModel.setValue(data);
    } else if (typelocal == ChooseType.THEATHER) {
      creditViewodel.theatherDatamodel.setValue(data);
    }
  }

  /**
   * Opens a date-only picker that starts on today and is limited to 1 January of the current year
   * Y through 31 December of Y+20.
   */
  public void showTDialog1() {

    //时间选择器
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();//起始时间
    Date selectDate = new Date(System.currentTimeMillis());
    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    // Calendar months are zero-based, so 0 is January and the 11 used for endDate is December.
    startDate.set(year, 0, 1);
    Calendar endDate = Calendar.getInstance();//终止时间
    endDate.set(year + 20, 11, 31);
    pvTime = new TimePickerView.Builder(appCompatActivity, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // The chosen day is written to the TIME row and to timestr as the same yyyy-MM-dd text.
        adapter.getTime().setName(getTimes1(date));
        creditViewodel.timestr.setValue(getTimes1(date));
        adapter.notifyDataSetChanged();
      }
    })
            .setType(new boolean[]{true, true, true, false, false, false})
            .setLabel(" 年", "月", "日", "时", "分", "")
            .isCenterLabel(true)
            .setDividerColor(Color.DKGRAY)
            .setContentSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setDecorView(null)
            .build();

    pvTime.show();
  }

  private String getTimes1(Date date) {
    // yyyy-MM-dd pads month and day to two digits, so the fifth of March formats as a year
    // followed by -03-05.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    return simpleDateFormat.format(date);
  }
}
