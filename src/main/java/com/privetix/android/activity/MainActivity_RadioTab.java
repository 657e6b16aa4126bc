/*
 * Builds the main screen and sends each tab to its data. onCreate puts the home action bar above
 * the layout and hooks the home grid's pull-to-refresh to a PageFetcher. It gives tabs 1 to 4
 * adapters over the matching tabLists entries, fills the side menu with two fixed entries, asks
 * for the server's channel entries, and then wires the tab group. TabCheckListener,
 * MenuItemClickListener and the response handlers call back into showTab, showMenu and the
 * package-visible fields, so the indexes of pages, TAB_ACTIONS, TAB_KEYS and tabLists must stay in
 * step.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.privetix.android.R;
import com.privetix.android.adapter.AppListAdapter;
import com.privetix.android.adapter.GanhuoAdapter;
import com.privetix.android.adapter.HeroAdapter;
import com.privetix.android.adapter.LiveShowAdapter;
import com.privetix.android.adapter.StaggeredAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.data.CommentDataSource;
import com.privetix.android.entity.MenuInfo;
import com.privetix.android.paging.HttpRequests;
import com.privetix.android.paging.PageFetcher;
import com.privetix.android.util.CommonUtils;
import com.privetix.android.view.HomeActionBarView;

import java.util.ArrayList;

/**
 * The main screen: the home action bar, the radio tabs (home feed, live shows, heroes, ganhuo, apps) and
 * the side menu.
 */
@SuppressWarnings("rawtypes")
public class MainActivity_RadioTab extends Activity {

    /**
     * Assigned in onCreate, so it holds the most recently created main screen.
     */
    public static MainActivity_RadioTab instance;

    static final String API = "http://www.videosite.example/api/siteApp_action-";
    // Per tab after the home feed: the action that lists it and the answer's key.
    static final String[] TAB_ACTIONS = { null, "liveShows", "heroes", "ganhuo", "apps" };
    /**
     * Indexed like pages and tabLists. Slot 0 stays null because the home feed loads through
     * homeFetcher and showTab never reads index 0. A key names the array in the answer and is also
     * passed on as ListParser's last argument.
     */
    static final String[] TAB_KEYS = { null, "live", "hero", "ganhuo", "apps" };

    HomeActionBarView actionBar;
    PullToRefreshStaggeredGridView homeView;
    PageFetcher homeFetcher;
    // Made with the first page: it builds its focus pages from the focus list it is given.
    StaggeredAdapter homeAdapter;
    // 1 = first page or pull-down refresh, 0 = next page (pull up).
    int loadMode = 1;
    CommentDataSource videoList = new CommentDataSource();
    CommentDataSource focusList = new CommentDataSource();
    CommentDataSource infoList = new CommentDataSource();
    CommentDataSource bannerList = new CommentDataSource();
    /**
     * Slot i backs the adapter of pages[i]. showTab checks whether a slot is empty to decide on a
     * request, and TabListHandler clears and refills the slot in place, so the adapters keep the
     * same list objects.
     */
    CommentDataSource[] tabLists = { null, new CommentDataSource(), new CommentDataSource(), new CommentDataSource(), new CommentDataSource() };
    View[] pages;
    ListView menuView;
    ArrayAdapter<String> menuAdapter;
    ArrayList<MenuInfo> menus = new ArrayList<MenuInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        CommonUtils.initScreenSize(this);
        setContentView(R.layout.activity_main_radio_tab);
        actionBar = new HomeActionBarView(this);
        actionBar.loadLogo(PrivetixApplication.screenWidth);
        ((LinearLayout) findViewById(R.id.main_root)).addView(actionBar, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        homeView = (PullToRefreshStaggeredGridView) findViewById(R.id.main_home);
        homeView.setOnRefreshListener(new HomeRefreshListener(this));
        homeFetcher = new PageFetcher(API + "home.html");
        homeFetcher.setListener(new HomeFeedListener(this));

        ListView liveView = (ListView) findViewById(R.id.main_live);
        liveView.setAdapter(new LiveShowAdapter(this, tabLists[1], null));
        GridView heroView = (GridView) findViewById(R.id.main_heroes);
        heroView.setAdapter(new HeroAdapter(this, tabLists[2], null));
        ListView ganhuoView = (ListView) findViewById(R.id.main_ganhuo);
        ganhuoView.setAdapter(new GanhuoAdapter(this, tabLists[3], null));
        ListView appsView = (ListView) findViewById(R.id.main_apps);
        // The apps tab also shows bannerList, which TabListHandler fills only for index 4.
        appsView.setAdapter(new AppListAdapter(this, tabLists[4], bannerList));
        // The order matches the radio buttons, since TabCheckListener passes the checked button's
        // child index straight to showTab.
        pages = new View[] { homeView, liveView, heroView, ganhuoView, appsView };

        menuView = (ListView) findViewById(R.id.main_menu);
        // These two fixed entries end up last once MenuResponseHandler inserts the server's
        // channels at the front, which is the order MenuItemClickListener relies on.
        ArrayList<String> entries = new ArrayList<String>();
        entries.add(getString(R.string.main_menu_idol));
        entries.add(getString(R.string.main_menu_exchange));
        menuAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries);
        menuView.setAdapter(menuAdapter);
        menuView.setOnItemClickListener(new MenuItemClickListener(this));
        HttpRequests.get(API + "menus.html", null, new MenuResponseHandler(this));

        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new TabCheckListener(this));
        // Called last, after the fetcher's listener is set and every view exists.
        homeFetcher.resetPage();
    }

    @Override
    protected void onDestroy() {
        // Guarded because the screen can close before any home page has arrived.
        if (homeAdapter != null) {
            homeAdapter.stopFocusRotation();
        }
        super.onDestroy();
    }

    /**
     * Shows one tab's page; a list tab that is still empty asks the content server for its list.
     */
    void showTab(int index) {
        // A tab change always closes the side menu first.
        menuView.setVisibility(View.GONE);
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        // Index 0 never requests here, and a list tab requests only while its list is empty, so a
        // filled tab is not fetched again on later visits. Example: index 4 requests API +
        // "apps.html" with key "apps" and bannerList as its banner.
        if (index > 0 && tabLists[index].isEmpty()) {
            HttpRequests.get(API + TAB_ACTIONS[index] + ".html", null,
                    new TabListHandler(this, tabLists[index], TAB_KEYS[index], index == 4 ? bannerList : null));
        }
    }

    /**
     * Opens the side menu, or closes it when open.
     */
    public void showMenu() {
        // Toggles on the current visibility; showTab and a menu tap close it again.
        menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
