/*
 * Searches classes by keyword and lists the results in pages of 10, with a choice of three search
 * types, tappable tag suggestions from the server and a keyword history kept in preferences. A
 * search can start from the keyboard's search key, a tag or history tap, a type switch or
 * pull-to-refresh, and each of these resets pageClass to 1; load-more calls search() with the
 * current page instead. search() sends the request, and setSearchClass() fills listClassS, which
 * SearchClassAdapter shows, then advances pageClass. searchSeq lets only the newest request's
 * success update the list. History is held twice, as arrayHis for storage and listHis for display,
 * and both change together.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.SearchClassAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassSearch;
import com.cr.nxjyz_android.bean.ClassTagBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.config.ConfigManager;
import com.cr.nxjyz_android.net.MyObserver;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchClassActivity extends BaseActivity {
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.recy_class)
    RecyclerView recy_class;
    @BindView(R.id.recy_his)
    RecyclerView recy_his;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_total)
    TextView tv_total;
    /**
     * Keyword history as parsed from the "search2" preference, newest first; it is written back
     * whole on each change, so it must match listHis entry for entry.
     */
    JSONArray arrayHis;
    /**
     * Display copy of the history that backs the recy_his adapter; it is also used for the
     * duplicate check before a keyword is added.
     */
    List<String> listHis = new ArrayList<>();
    private ConfigManager configManager;
    /**
     * Next page to request: reset to 1 for a new search and increased only after a page of results
     * has been appended.
     */
    private int pageClass = 1;
    /**
     * Counter stamped on each request; a success callback whose stamp no longer equals it is stale
     * and is ignored.
     */
    private int searchSeq = 0;
    SearchClassAdapter classAdapter;
    List<ClassSearch.Data.ClassS> listClassS = new ArrayList<>();
    /**
     * Search type sent with every request, set to 1, 2 or 3 by tv1, tv2 and tv3; it starts at 1.
     */
    private int type = 1;
    String identifier="PClassSearch";
    PointData data;
    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_search_class;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the identifier is already in place when the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding fills the annotated view fields and must come before any code below that touches
        // them.
        ButterKnife.bind(this);
        edit_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action; returning false for other actions
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKeyBoard();

                    // Blank input is not stored, yet the search below still runs; a keyword
                    // already in history is not added again, so entries stay unique. A new keyword
                    // goes to the front of both lists and the JSON is saved at once, e.g.
                    // searching x with history [a, b] stores [x, a, b].
                    if (TextUtils.isEmpty(edit_input.getText()));
                    else if (!listHis.contains(edit_input.getText().toString())) {
                        arrayHis.add(0, edit_input.getText().toString());
                        configManager.setString("search2", arrayHis.toJSONString());
                        listHis.add(0, edit_input.getText().toString());
                        recy_his.getAdapter().notifyDataSetChanged();
                    }
                    // A keyboard search always starts over at page 1, so setSearchClass clears the
                    // old results.
                    pageClass = 1;
                    search();
                    return true;
                }
                return false;
            }
        });
        // initRecy sets the layout managers before getClassT's asynchronous response attaches the
        // tag adapter; initHis creates configManager, which the editor listener above needs once
        // the user searches.
        initRecy();
        initHis();
        getClassT();
        refresh_layout.setEnableLoadMore(true);
        // Pull-to-refresh reruns the current keyword from page 1; the header closes after a fixed
        // 1000 ms delay, not when the response arrives.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageClass = 1;
                search();
                refreshLayout.finishRefresh(1000);
            }
        });
        // Load-more requests pageClass as left by the last appended page; the footer is closed at
        // once rather than on response.
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                search();
                refresh_layout.finishLoadMore();
            }
        });
    }
    /**
     * Fetches the suggestion tags once and, on success, binds them to recy_class; tapping a tag
     * acts like typing its name and searching from page 1.
     */
    private void getClassT() {
        UserApi.getInstance().getClassTag().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTagBean>() {
                    @Override
                    public void onSuccesss(ClassTagBean classTagBean) {
                        recy_class.setAdapter(new RecyclerAdapter<ClassTagBean.ClassTag>(SearchClassActivity.this, classTagBean.getData(), R.layout.item_search_hint) {
                            @Override
                            public void convert(RecycleHolder holder, ClassTagBean.ClassTag data, int position) {
                                // Null entries get no text and no click handler.
                                if (data != null) {
                                    TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                                    tv_tag.setText(data.getName());
                                    tv_tag.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping a tag puts its name in the input and
                                            // starts a new search at page 1.
                                            edit_input.setText(data.getName());
                                            pageClass = 1;
                                            search();
                                        }
                                    });
                                }
                            }
                        });


                    }
                });
    }
    private void initRecy() {
        // Tags flow in rows that wrap; returning false from canScrollVertically stops this list
        // from scrolling by itself.
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A second instance is needed because a layout manager can be attached to only one
        // RecyclerView.
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_class.setLayoutManager(flexboxLayoutManager);
        recy_his.setLayoutManager(flexboxLayoutManager1);
        recy.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new SearchClassAdapter(listClassS);
        recy.setAdapter(classAdapter);
        // Opens the class list for the tapped result and passes its id as the "id" extra; position
        // is looked up in listClassS, the list given to the adapter.
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(SearchClassActivity.this, ClassListActivity.class);
                intent.putExtra("id", listClassS.get(position).getId());
                startActivity(intent);
            }
        });
    }
    /**
     * Loads history from the "user" preferences under "search2", defaulting to an empty JSON
     * array, and copies each entry as a string into listHis. Tapping a history entry runs it again
     * from page 1 without reordering the history.
     */
    private void initHis() {
        configManager = new ConfigManager(App.getContext(), "user");
        arrayHis = JSONArray.parseArray(configManager
                .getString("search2", "[]"));
        for (int i = 0; i < arrayHis.size(); i++) {
            listHis.add(arrayHis.get(i).toString());
        }
        recy_his.setAdapter(new RecyclerAdapter<String>(this, listHis, R.layout.item_search_his) {
            @Override
            public void convert(RecycleHolder holder, final String data, int position) {
                if (data != null) {
                    TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                    tv_tag.setText(data);
                    tv_tag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edit_input.setText(data);
                            pageClass = 1;
                            search();
                        }
                    });
                }
            }
        });
    }
    /**
     * Switches the screen from hints to results and requests pageClass, size 10, for the current
     * input and type. Example: after a search for A (seq 1), a tag tap for B makes seq 2; when A's
     * response arrives, 1 != 2, so it is dropped and only B's fills the list.
     */
    private void search() {
        ll_hint.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
        final int seq = ++searchSeq;
        UserApi.getInstance().getClassForSearch(edit_input.getText().toString(), pageClass, 10, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSearch>() {
                    @Override
                    public void onSuccesss(ClassSearch classSearch) {
                        // Loading is dismissed even for a stale response, since this happens
                        // before the sequence check.
                        SearchClassActivity.this.dismissLoading();
                        if (seq != searchSeq) {
                            return;
                        }
                        setSearchClass(classSearch);
                    }
                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        SearchClassActivity.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SearchClassActivity.this.dismissLoading();
                    }
                });
    }
    /**
     * On page 1 the old results are cleared first; a missing or empty result shows rl_empty and
     * returns before pageClass is increased, so page 1 stays next. Otherwise the page is appended
     * and pageClass moves on, e.g. page 1 with 10 items leaves pageClass at 2 for load-more.
     */
    private void setSearchClass(ClassSearch classSearch) {
        if (pageClass == 1) {
            listClassS.clear();
            if (classSearch.getData() == null || classSearch.getData().getList().isEmpty()) {
                rl_empty.setVisibility(View.VISIBLE);
                classAdapter.notifyDataSetChanged();
                return;
            }
            ll_search.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }
        listClassS.addAll(classSearch.getData().getList());
        pageClass++;
        classAdapter.notifyDataSetChanged();
    }

    /**
     * One click handler serves the input clear icon, cancel, history clear and the three type
     * tabs.
     */
    @OnClick({R.id.iv_close_input, R.id.tv_cancel, R.id.iv_clear_his, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_input:
                hintKeyBoard();
                // Only the input is cleared; the current results stay on screen.
                edit_input.setText("");
                break;
            case R.id.tv_cancel:
                // finish() only schedules the close, so the point record below is still added to
                // App.pointDataList, with the leave time set to 0.
                finish();
                data = new PointData();
                data.setIdentifier("FClassSearchCancle");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.iv_clear_his:
                // The display list, the stored array and the saved preference are cleared
                // together, so the history stays empty after a restart.
                listHis.clear();
                recy_his.getAdapter().notifyDataSetChanged();
                arrayHis.clear();
                configManager.setString("search2", arrayHis.toJSONString());
                data = new PointData();
                data.setIdentifier("FClassSearchCancle");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0L);
                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
            case R.id.tv1:
                // Each tab marks itself selected and the other two not, then reruns the search
                // from page 1 only if there is input; with empty input only the type for the next
                // search changes.
                type = 1;
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                if (!TextUtils.isEmpty(edit_input.getText())) {
                    pageClass = 1;
                    search();
                }
                break;
            case R.id.tv2:
                type = 2;
                tv2.setSelected(true);
                tv1.setSelected(false);
                tv3.setSelected(false);
                if (!TextUtils.isEmpty(edit_input.getText())) {
                    pageClass = 1;
                    search();
                }
                break;
            case R.id.tv3:
                type = 3;
                tv3.setSelected(true);
                tv2.setSelected(false);
                tv1.setSelected(false);
                if (!TextUtils.isEmpty(edit_input.getText())) {
                    pageClass = 1;
                    search();
                }
                break;
        }
    }
    /**
     * Hides the soft keyboard only if the input method is active and some view holds focus with a
     * window token; otherwise it does nothing.
     */
    public void hintKeyBoard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            // 拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
