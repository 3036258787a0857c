package com.yy.yfgl.presenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.yy.yfgl.R;
import com.yy.yfgl.presenter.BaseActivity;
import com.yy.yfgl.presenter.fragment.FirstFragment2;
import com.yy.yfgl.presenter.fragment.MainCardFragment;
import com.yy.yfgl.presenter.fragment.MineFragment;
import com.yy.yfgl.presenter.fragment.NoticesFragment;
import com.yy.yfgl.presenter.fragment.UpdateFragment;
import com.yy.yfgl.util.MessageBroadcaster;

/**
 * The main screen after login: the home, dashboard, message and mine tabs above a bottom bar.
 * Each tab's fragment is added on its first selection and then only hidden and shown. The
 * message tab shows the server's unread count, fetched whenever the screen comes to the front.
 */
public class MainFrameActivity2 extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    public static final String FROM_TYPE_KEY = "from_type";
    public static final String TYPE_KEY = "type_company_list";
    public static final String COMPANY_INFO_KEY = "company_info";

    private final Fragment[] fragments = {new FirstFragment2(), new MainCardFragment(), new NoticesFragment(), new MineFragment()};
    private int currentTab = -1;
    private final TextBadgeItem unreadBadge = new TextBadgeItem().hide(false);
    private final BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int count = intent.getIntExtra(MessageBroadcaster.EXTRA_COUNT, 0);
            unreadBadge.setText(String.valueOf(count));
            if (count > 0) {
                unreadBadge.show();
            } else {
                unreadBadge.hide();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationBar bottomBar = findViewById(R.id.bottom_navigation_bar);
        bottomBar.addItem(new BottomNavigationItem(R.drawable.tab_icon, R.string.tab_home))
                .addItem(new BottomNavigationItem(R.drawable.tab_icon, R.string.tab_dashboard))
                .addItem(new BottomNavigationItem(R.drawable.tab_icon, R.string.tab_message).setBadgeItem(unreadBadge))
                .addItem(new BottomNavigationItem(R.drawable.tab_icon, R.string.tab_mine))
                .setTabSelectedListener(this)
                .initialise();
        // initialise selects the first tab without calling the listener.
        onTabSelected(0);
        LocalBroadcastManager.getInstance(this).registerReceiver(unreadReceiver,
                new IntentFilter(MessageBroadcaster.ACTION_UNREAD_MSG_COUNT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageBroadcaster.startUnreadCountService(this);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unreadReceiver);
        super.onDestroy();
    }

    @Override
    public void onTabSelected(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(R.id.fragment_container, fragments[position]);
        }
        transaction.commit();
        currentTab = position;
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    public void showUpdateDialog(FragmentManager fragmentManager, boolean showLatestToast) {
        UpdateFragment.Companion.show(fragmentManager, showLatestToast);
    }
}
