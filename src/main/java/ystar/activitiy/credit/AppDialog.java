/*
 * Shows a bottom dialog that lists options of one ChooseType, filters them through a search box,
 * and returns the chosen entry to a ChooseLister on confirm. The constructor builds the views and
 * at once requests data through AppDialogPresenter, which calls getSuc back with the full list.
 * That list is kept in mdatas so each keystroke can filter it locally. The selection state lives
 * in ApplyAdapter, so confirming reads the adapter's current position rather than a field of this
 * class.
 */
package ystar.activitiy.credit;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.Base2Activity;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import ystar.utils.ClickUtils;
import ystar.utils.MyImgUtils;
import ystar.utils.MyToastUtil;
import ystar.utils.RecyclerviewUtils;

public class AppDialog extends BaseDialog implements ApplyDialogContract, RecyclerviewUtils.NodataOnclick, RecyclerviewUtils.AdapterOnClickItemLister {

  /**
   * Selects the teacher endpoint for THEATHER lists: 0 uses getTheather2, and any other value uses
   * getTheather.
   */
  int UrlType = 0;
  Base2Activity context;
  AppDialogPresenter presenter;
  RecyclerView recyclerView;
  ApplyAdapter adapter;
  TextView btn_cancel;
  TextView btn_sure;
  ImageView btn_delete;
  EditText et_search;
  ChooseType type;
  ChooseLister chooseLister;
  List<DialogDataModel> mdatas;
  ApplyCreditViewodel viewodel;

  public AppDialog(Base2Activity mContext, ChooseType type, ApplyCreditViewodel viewodel, int UrlType, ChooseLister chooseLister) {
    super(mContext, R.layout.item_applaydialog, Gravity.BOTTOM, true, true);
    this.chooseLister = chooseLister;
    context = mContext;
    this.viewodel = viewodel;
    this.type = type;
    this.UrlType = UrlType;
    presenter = new AppDialogPresenter(type, this);
    initview();
  }

  private void initview() {

    adapter = new ApplyAdapter();
    recyclerView = (RecyclerView) getView(R.id.m_recyclerview);
    et_search = (EditText) getView(R.id.et_search);

    btn_cancel = (TextView) getView(R.id.btn_cancel);
    btn_sure = (TextView) getView(R.id.btn_sure);
    btn_delete = (ImageView) getView(R.id.btn_delete);


    setLister();
    mdatas = new ArrayList<>();
    // The retry text and callback of the empty view both go to onclick, so tapping the empty view
    // repeats the same request.
    RecyclerviewUtils.initVERTICAL(mContext, adapter, recyclerView, 0, "点击重试", this::onclick);
    RecyclerviewUtils.setadapterItemClickLister(adapter, this::adapterOnClickItem);
    // Initial load; it runs after the adapter and listeners exist, so the response has somewhere
    // to land.
    onclick();

  }

  private void setLister() {

    // Each text change first updates the adapter's keyword, which switches its search mode and
    // clears the search selection. It then replaces the shown list with the filtered one.
    RxTextView.textChanges(et_search).subscribe(charSequence -> {
      if (TextUtils.isEmpty(charSequence)) {
        adapter.setKeyword(null);
        MyImgUtils.load(context, R.mipmap.icon_search_gray, btn_delete);
        btn_delete.setEnabled(false);
      } else {
        MyImgUtils.load(context, R.mipmap.icon_delete_x, btn_delete);
        adapter.setKeyword(charSequence.toString());
        btn_delete.setEnabled(true);
      }
      adapter.setNewData(searchData(charSequence.toString()));
    });
    ClickUtils.SetOne(btn_cancel, () -> {
      mDialog.dismiss();
    });

    ClickUtils.SetOne(btn_sure, () -> {
      // -1 means nothing is chosen in search mode; outside search mode the adapter starts at
      // position 0, so the first row counts as chosen.
      if (adapter.getmPositon() == -1 || adapter.getItem(adapter.getmPositon()) == null) {
        MyToastUtil.showCenter("请选择，在确认");
        return;
      } else {

        chooseLister.selected(adapter.getItem(adapter.getmPositon()), type);
        mDialog.dismiss();
      }
    });
    ClickUtils.SetOne(btn_delete, () -> {
      et_search.setText("");
    });
  }

  /**
   * Matches labels by case-sensitive substring, so the query "art" keeps "Fine art" but not "Art".
   * An empty query returns mdatas itself.
   */
  public List<DialogDataModel> searchData(String name) {
    if (TextUtils.isEmpty(name)) {
      return mdatas;
    } else {
      List<DialogDataModel> targetData = new ArrayList<>();
      for (DialogDataModel message : mdatas) {
        if (message.getLabel().contains(name)) {
          targetData.add(message);
        }
      }
      return targetData;
    }

  }


  @Override
  public void getSuc(List<DialogDataModel> data, ChooseType type) {
    // Stores the full list so later searches filter from it rather than from the last filtered
    // result.
    mdatas = data;
    adapter.setNewData(data);
  }

  @Override
  public void onclick() {
    // PROJECT lists need the category already held in viewodel; AppDialogAdapterController checks
    // this before it opens a PROJECT dialog.
    if (type == ChooseType.CREDITCLASS) {
      presenter.getPro(context);
    } else if (type == ChooseType.PROJECT) {
      presenter.getitem(context, viewodel.classDialogDataModel.getValue().getValue());
    } else if (type == ChooseType.THEATHER) {
      if (UrlType == 0) {
        presenter.getTheather2(context);
      } else {
        presenter.getTheather(context);
      }
    }
  }

  @Override
  public void adapterOnClickItem(BaseQuickAdapter adapter, View viewl, int postion) {
    // Stores the tapped position in whichever mode the adapter is in, which redraws to move the
    // highlight.
    if (adapter instanceof ApplyAdapter) {
      ((ApplyAdapter) adapter).setmPositon(postion);
    }
  }

  public interface ChooseLister {
    void selected(DialogDataModel child, ChooseType type);
  }
}
