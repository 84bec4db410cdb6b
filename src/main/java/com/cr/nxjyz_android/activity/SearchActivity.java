/*
 * Drives a search screen whose results come in two sections, each fed by its own paged request. On
 * create it binds the views, loads the saved query history from the "user" config under key
 * "search1", and requests two tag lists. Tapping a tag or a history entry, or pressing the
 * keyboard search action, fills the input and calls search(). search() resets both page counters
 * to 1, shows the result area and fires searchClass() and searchAir(). Each response handler
 * rebuilds its list on page 1 or appends on later pages, and hides its section when empty; the
 * empty view appears once both sections are hidden. History is held twice, as a JSON array
 * persisted as one string and as a string list behind the history adapter, and every change
 * updates both.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.ClassSearch;
import com.cr.nxjyz_android.bean.ClassTagBean;
import com.cr.nxjyz_android.bean.LanmuAicS;
import com.cr.nxjyz_android.bean.LanmuTBean;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.config.ConfigManager;
import com.cr.nxjyz_android.net.MyObserver;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The base class gets this screen's tracking identifier, and its own layout comes from
 * getContentLayoutBase.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Shows the saved query strings; initRecy gives it a wrapping flex layout and initHis gives it
     * an adapter over listHis.
     */
    @BindView(R.id.recy_his)
    RecyclerView recy_his;
    //歌厅他们的标签
    @BindView(R.id.recy_class)
    RecyclerView recy_class;
    //栏目他们的标签
    @BindView(R.id.recy_lanmu)
    RecyclerView recy_lanmu;
    //输入框
    @BindView(R.id.edit_input)
    EditText edit_input;

    //列表
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;//那堆提示
    /**
     * Made visible only by a result handler, when its own section is empty and the other section
     * is already hidden.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Holds both result sections; search() shows it and it is hidden again only together with
     * showing rl_empty.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    //歌厅
    @BindView(R.id.ll_class_search)
    LinearLayout ll_class_search;//歌厅整个
    @BindView(R.id.recy_class_search)
    RecyclerView recy_class_search;//歌厅搜索的列表
    /**
     * Visible only when the last class response held exactly 10 items, the page size sent by
     * searchClass.
     */
    @BindView(R.id.tv_class_search_more)
    TextView tv_class_search_more;
    //空中
    @BindView(R.id.ll_air_search)
    LinearLayout ll_air_search;
    @BindView(R.id.recy_air_search)
    RecyclerView recy_air_search;//栏目搜索的列表
    @BindView(R.id.tv_air_search_more)
    TextView tv_air_search_more;


    //搜索记录
    JSONArray arrayHis;
    /**
     * Same entries as arrayHis in the same order, newest first, since new queries are inserted at
     * index 0 in both.
     */
    List<String> listHis = new ArrayList<>();
    /**
     * Created in initHis, so the editor listener and the clear-history click depend on initHis
     * having run in onCreate.
     */
    private ConfigManager configManager;
    //埋点
    String identifier = "PSearch";
    /**
     * Replaced by a new PointData for each event, so entries already added to App.pointDataList
     * are not changed afterwards.
     */
    PointData data;

    /**
     * One-based page numbers for the two sections; search() resets them, the "more" taps raise
     * them, and failures lower them again but never below 1.
     */
    int pageClass = 1;
    int pageAir = 1;

    /**
     * The page-1 adapters are built over these same list objects, so appending here and calling
     * notifyDataSetChanged shows later pages.
     */
    List<ClassSearch.Data.ClassS> listClassS = new ArrayList<>();
    List<LanmuAicS.Article> listAirS = new ArrayList<>();

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the identifier is already in place while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        //绑定butterknife
        ButterKnife.bind(this);

        //回车搜索
        edit_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, consuming it; any other action returns
                // false and keeps its default handling.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hintKeyBoard();
                    //并保存历史记录
                    if (!TextUtils.isEmpty(edit_input.getText())) {
                        // JSONArray is a List, so contains compares with equals; a repeated query
                        // is neither added nor moved. With history ["a","b"], searching "b" leaves
                        // the order as it is.
                        if (arrayHis.contains(edit_input.getText().toString())) {
                            //如果有了不保存
                        } else {
                            //保存
                            arrayHis.add(0, edit_input.getText().toString());
                            // The whole array is written back on each addition; searching "c" with
                            // stored ["a"] stores ["c","a"].
                            configManager.setString("search1", arrayHis.toJSONString());
                            listHis.add(0, edit_input.getText().toString());
                            recy_his.getAdapter().notifyDataSetChanged();

                        }
                    }

                    // Runs whether or not the text was empty or already in the history.
                    search();
                    flag = true;
                }
                return flag;
            }
        });
        // Layout managers are attached first, then the history adapter, then the two tag requests,
        // whose adapters are set only when their responses arrive.
        initRecy();
        //历史记录
        initHis();
        //获取栏目的标签和歌厅的
        getLanmuT();
        getClassT();


    }

    /*获取歌厅的标签*/
    private void getClassT() {
        // Requests the first tag list on the io scheduler and handles it on the main thread; the
        // adapter is set only on success, so on failure the list stays without an adapter.
        UserApi.getInstance().getClassTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassTagBean>() {
                    @Override
                    public void onSuccesss(ClassTagBean classTagBean) {
                        recy_class.setAdapter(new RecyclerAdapter<ClassTagBean.ClassTag>(SearchActivity.this, classTagBean.getData(), R.layout.item_search_hint) {
                            @Override
                            public void convert(RecycleHolder holder, final ClassTagBean.ClassTag data, int position) {
                                // Null entries are bound with nothing set on the row.
                                if (data != null) {
                                    TextView view = holder.getView(R.id.tv_tag);
                                    view.setText(data.getName());
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //搜索
                                            edit_input.setText(data.getName());
                                            // A tag tap searches directly and, unlike the keyboard
                                            // action, does not add the tag to the history.
                                            search();
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
    }

    /*获取栏目的标签*/
    private void getLanmuT() {
        // Same flow as getClassT for the second tag list: io request, main-thread delivery,
        // adapter only on success, tap fills the input and searches.
        UserApi.getInstance().getHomeLanmuT()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<LanmuTBean>() {
                    @Override
                    public void onSuccesss(LanmuTBean lanmuTBean) {
                        recy_lanmu.setAdapter(new RecyclerAdapter<LanmuTBean.LanmuT>(SearchActivity.this, lanmuTBean.getData(), R.layout.item_search_hint) {
                            @Override
                            public void convert(RecycleHolder holder, final LanmuTBean.LanmuT data, int position) {
                                if (data != null) {
                                    TextView view = holder.getView(R.id.tv_tag);
                                    view.setText(data.getName());
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //搜索
                                            edit_input.setText(data.getName());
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
        // Row-direction flex managers with wrapping lay tags out left to right onto new lines, and
        // vertical scrolling is turned off so these lists do not scroll themselves. Three
        // instances are needed because a RecyclerView layout manager can be attached to only one
        // RecyclerView.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        FlexboxLayoutManager layoutManager3 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recy_class.setLayoutManager(layoutManager1);
        recy_lanmu.setLayoutManager(layoutManager2);
        recy_his.setLayoutManager(layoutManager3);

        // Results are plain vertical lists, one row per item.
        recy_air_search.setLayoutManager(new LinearLayoutManager(this));
        recy_class_search.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initHis() {
        //--------------------历史搜索start--------------------
        configManager = new ConfigManager(App.getContext(), "user");
        // The default "[]" parses to an empty array when nothing has been stored yet, so the
        // history starts empty.
        arrayHis = JSONArray.parseArray(configManager.getString("search1", "[]"));
        for (int i = 0; i < arrayHis.size(); i++) {
            // Each element is copied through toString, keeping listHis in the same order as
            // arrayHis.
            listHis.add(arrayHis.get(i).toString());
        }

        // Tapping a history entry searches for it without changing the order of the history.
        recy_his.setAdapter(new RecyclerAdapter<String>(this, listHis, R.layout.item_search_his) {
            @Override
            public void convert(RecycleHolder holder, final String data, int position) {
                if (data != null) {
                    TextView view = holder.getView(R.id.tv_tag);
                    view.setText(data);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //搜索
                            edit_input.setText(data);
                            search();
                        }
                    });
                }

            }
        });
        //--------------------历史搜索end--------------------
    }

    /**
     * Every new search starts both sections from page 1 and shows both again, undoing any empty
     * state left by the previous search.
     */
    private void search() {
        //新的搜索从第一页开始
        pageClass = 1;
        pageAir = 1;
        ll_hint.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        rl_empty.setVisibility(View.GONE);
        ll_class_search.setVisibility(View.VISIBLE);
        ll_air_search.setVisibility(View.VISIBLE);
        // Both requests run at once; each handler's success and onFaild call dismissLoading.
        showLoading();
        searchClass();
        searchAir();
        //监听加载更多
        tv_class_search_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is increased before the request. On failure it is rolled back, so
                // the next tap asks for the same page again.
                pageClass++;
                searchClass();
            }
        });
        tv_air_search_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same increment-then-rollback scheme as the class button, with the
                // rollback in searchAir's failure callbacks.
                pageAir++;
                searchAir();
            }
        });
    }

    private void searchClass() {
        // Reads the input text at call time and asks for page pageClass with size 10;
        // setSearchClass treats exactly 10 returned items as a sign that more may follow.
        UserApi.getInstance().getClassForSearch(edit_input.getText().toString(), pageClass, 10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<ClassSearch>() {
                    @Override
                    public void onSuccesss(ClassSearch classSearch) {
                        dismissLoading();
                        setSearchClass(classSearch);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        if (pageClass > 1) pageClass--;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onError rolls the page back as onFaild does, so a failed "more" request
                        // can be retried with the same page.
                        if (pageClass > 1) pageClass--;
                    }
                });
    }

    /**
     * Worked case: page 1 with 10 items shows the section and the "more" button; page 2 with 3
     * items hides the button, keeps the section visible because pageClass is not 1, and appends
     * the 3 items.
     */
    private void setSearchClass(ClassSearch classSearch) {
        //加载更多按钮
        if (classSearch.getData() != null && classSearch.getData().getList().size() == 10) {
            tv_class_search_more.setVisibility(View.VISIBLE);
        } else {
            tv_class_search_more.setVisibility(View.GONE);
        }
        //歌厅整个栏目
        if ((classSearch.getData() != null && classSearch.getData().getList().size() != 0) || pageClass != 1) {
            ll_class_search.setVisibility(View.VISIBLE);
        } else {
            ll_class_search.setVisibility(View.GONE);
            // The empty view appears only when both sections are hidden, i.e. once the second
            // response is empty as well. search() shows both sections again for a new search.
            if (ll_air_search.getVisibility() == View.GONE) {
                scrollView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        //显示list
        if (pageClass == 1) {
            listClassS.clear();
            // On page 1 a null data leaves the list empty.
            if (classSearch.getData() != null) {
                listClassS.addAll(classSearch.getData().getList());
            }
            // Each row shows the title, the browse, collect and course counts as text, and the
            // small cover image.
            recy_class_search.setAdapter(new RecyclerAdapter<ClassSearch.Data.ClassS>(SearchActivity.this, listClassS, R.layout.item_search_item) {
                @Override
                public void convert(RecycleHolder holder, ClassSearch.Data.ClassS data, int position) {
                    if (data != null) {
                        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                        tv_title.setText(data.getName());
                        holder.t(R.id.tv_see, data.getBrowseSum() + "");
                        holder.t(R.id.tv_collect, data.getCollectSum() + "");
                        holder.t(R.id.tv_class, data.getCourseNum() + "");
                        holder.imgNet(R.id.iv_img, data.getSmallCoverUrl());
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    //进入列表详情
                    Intent intent = new Intent(SearchActivity.this, ClassListActivity.class);
                    // Looks the item up in listClassS by the clicked position and passes its id as
                    // the "id" extra.
                    intent.putExtra("id", listClassS.get(position).getId());
                    startActivity(intent);
                }
            }));
        } else {
            // Append path for pages after the first; the adapter built on page 1 already holds
            // this list.
            listClassS.addAll(classSearch.getData().getList());
            recy_class_search.getAdapter().notifyDataSetChanged();
        }

    }

    private void searchAir() {
        // Same paging as searchClass with page size 10, but the request carries no fourth
        // argument.
        UserApi.getInstance().getLanmuAicForSearch(edit_input.getText().toString(), pageAir, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<LanmuAicS>() {
                    @Override
                    public void onSuccesss(LanmuAicS lanmuAicS) {
                        dismissLoading();
                        setSearchAir(lanmuAicS);
                    }

                    @Override
                    protected void onFaild(int errorCode, boolean showMsg, String msg) {
                        super.onFaild(errorCode, showMsg, msg);
                        dismissLoading();
                        if (pageAir > 1) pageAir--;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageAir > 1) pageAir--;
                    }
                });
    }

    /**
     * Mirrors setSearchClass for the second section, checking the size of the data list itself
     * rather than a nested list.
     */
    private void setSearchAir(LanmuAicS lanmuAicS) {
        //加载更多按钮
        if (lanmuAicS.getData() != null && lanmuAicS.getData().size() == 10) {
            tv_air_search_more.setVisibility(View.VISIBLE);
        } else {
            tv_air_search_more.setVisibility(View.GONE);
        }
        //空中学院整个栏目
        if ((lanmuAicS.getData() != null && lanmuAicS.getData().size() != 0) || pageAir != 1) {
            ll_air_search.setVisibility(View.VISIBLE);
        } else {
            ll_air_search.setVisibility(View.GONE);
            if (ll_class_search.getVisibility() == View.GONE) {
                scrollView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        //显示list
        if (pageAir == 1) {
            listAirS.clear();
            // As with class results, a null data on page 1 leaves the list empty.
            if (lanmuAicS.getData() != null) {
                listAirS.addAll(lanmuAicS.getData());
            }
            recy_air_search.setAdapter(new RecyclerAdapter<LanmuAicS.Article>(SearchActivity.this, listAirS, R.layout.item_search_item) {
                @Override
                public void convert(RecycleHolder holder, LanmuAicS.Article data, int position) {
                    if (data != null) {
                        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                        tv_title.setText(data.getName());
                        holder.t(R.id.tv_see, data.getBrowseSum() + "");
                        holder.t(R.id.tv_collect, data.getCollectSum() + "");
                        // These rows reuse the class result layout, so the course-count field is
                        // hidden.
                        holder.setVisibility(R.id.tv_class, View.GONE);
                        holder.imgNet(R.id.iv_img, data.getCoverUrl());
                    }
                }
            }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    //进去栏目详情：1 是视频，2是音频，其他都是图文
                    Intent intent;
                    // A null type and any type other than "1" or "2" open LanmuDetailPicActivity;
                    // "1" opens LanmuDetailVActivity and "2" opens LanmuDetailAActivity. The
                    // article id is passed as "aid".
                    if (listAirS.get(position).getType() == null) {
                        intent = new Intent(SearchActivity.this, LanmuDetailPicActivity.class);
                    } else if (listAirS.get(position).getType().equals("1")) {
                        intent = new Intent(SearchActivity.this, LanmuDetailVActivity.class);
                    } else if (listAirS.get(position).getType().equals("2")) {
                        intent = new Intent(SearchActivity.this, LanmuDetailAActivity.class);
                    } else {
                        intent = new Intent(SearchActivity.this, LanmuDetailPicActivity.class);
                    }
                    intent.putExtra("aid", listAirS.get(position).getArticleId());
                    startActivity(intent);
                }
            }));

        } else {
            listAirS.addAll(lanmuAicS.getData());
            recy_air_search.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Handles the close-input, cancel and clear-history views, whose clicks are routed here by the
     * view binding.
     */
    @OnClick({R.id.iv_close_input, R.id.tv_cancel, R.id.iv_clear_his})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_input:
                // Clearing the input does not hide or reset the current results.
                hintKeyBoard();
                edit_input.setText("");
                break;
            case R.id.tv_cancel:
                // Records a cancel event, with its active time set to now and its leave time to 0,
                // in App.pointDataList before the screen finishes.
                data = new PointData();
                data.setIdentifier("FSearchCancle");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0l);

                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                finish();
                break;
            case R.id.iv_clear_his:
                // Both history copies are cleared and "[]" is stored, so the next initHis also
                // finds an empty history.
                listHis.clear();
                recy_his.getAdapter().notifyDataSetChanged();
                arrayHis.clear();
                configManager.setString("search1", arrayHis.toJSONString());

                // Records a history-delete event in the same way as the cancel event.
                data = new PointData();
                data.setIdentifier("FSearchDeleteHistory");
                data.setTimeActive(System.currentTimeMillis());
                data.setTimeLeave(0l);

                data.setAccessPath(getPath());
                App.pointDataList.add(data);
                break;
        }
    }


    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists; otherwise it does nothing.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
