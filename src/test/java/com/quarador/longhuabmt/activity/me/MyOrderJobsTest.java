package com.quarador.longhuabmt.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MyOrderJobsTest extends AppTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        // A version of 1.0 matches the server's (see SettingJobsTest), so no update notice appears
        // over the main screen.
        AppConfig.versionName = "1.0";
        AppConfig.isLogin = true;
        AppConfig.userInfoLoaded = true;
    }

    @After
    public void loggedOut() {
        // AppConfig fields are static and outlive the test, so the login flag is cleared for the
        // next one.
        AppConfig.isLogin = false;
    }

    /** What the user's other requests did at the server (an application opens an order; another device completes one). */
    private static void post(String path, String form) throws Exception {
        // The post goes to the same local server the app reads, so the next list load includes the
        // new or completed order.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/ZWGC/restservices/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Checking for 200 makes a failed setup fail here rather than as a wrong row count later.
        assertEquals(200, c.getResponseCode());
    }

    private MyOrderActivity ordersOf(String userId) {
        UserInfoUtils.setUserId(app, userId);
        return Robolectric.buildActivity(MyOrderActivity.class).setup().get();
    }

    private static ListView list(MyOrderActivity orders, int tab) {
        // Tab 0 lists all orders, 1 ongoing and 2 finished, as the tests below expect.
        return (ListView) ((BaseFragment) orders.pages.get(tab)).getRootView().findViewById(R.id.lv_listview_fragment_list);
    }

    private static View noOrder(MyOrderActivity orders, int tab) {
        return ((BaseFragment) orders.pages.get(tab)).getNoOrderView();
    }

    private static View row(MyOrderActivity orders, int tab, int i) {
        ListView list = list(orders, tab);
        // A null convertView makes the adapter build a fresh row, whatever is currently on screen.
        return list.getAdapter().getView(i, null, list);
    }

    private static String rows(MyOrderActivity orders, int tab) {
        ListAdapter adapter = list(orders, tab).getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Null items give no line, so they are never counted.
            if (adapter.getItem(i) != null) all.append(visibleTexts(row(orders, tab, i))).append('\n');
        }
        return all.toString();
    }

    private static int count(MyOrderActivity orders, int tab) {
        // A limit of -1 keeps the trailing empty piece: "a\nb\n" splits into 3, minus 1 is 2 rows,
        // and "" gives 1 - 1 = 0.
        return rows(orders, tab).split("\n", -1).length - 1;
    }

    @Test
    public void myServicesListsAllGoingAndFinishedOrders() throws Exception {
        UserInfoUtils.setUserId(app, "u1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.rl_personal_market).performClick();
        MyOrderActivity orders = open(nextStarted(main));
        assertEquals("我的服务", ((TextView) orders.findViewById(R.id.base_title)).getText().toString());
        // The three tabs load separately and asynchronously, so all three counts are awaited
        // together.
        waitFor(() -> count(orders, 0) == 3 && count(orders, 1) == 1 && count(orders, 2) == 2);
        assertEquals("1 | EMS上门揽收 | 文件 | 开始时间：2016-03-02 10:00:00 | 自助完成 | \n"
                + "2 | 敬老优待证申请 | 黄卡 | 开始时间：2016-02-20 15:30:00 | 已完成 | \n"
                + "3 | 居住登记 | 简易申报 | 开始时间：2016-01-10 09:00:00 | 已完成 | \n", rows(orders, 0));
        orders.findViewById(R.id.tv_myorder_finish).performClick();
        assertEquals(2, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.vp_myorder)).getCurrentItem());
    }

    @Test
    public void selfCompleteMovesTheOrderToFinished() throws Exception {
        post("CZB/simpleDeclare/query", "userId=u1002&houseNum=440326003004000101");
        MyOrderActivity orders = ordersOf("u1002");
        // Until the order is completed, the finished tab shows its no-order view instead of a
        // list.
        waitFor(() -> count(orders, 1) == 1 && noOrder(orders, 2).getVisibility() == View.VISIBLE);
        orders.findViewById(R.id.tv_myorder_going).performClick();
        row(orders, 1, 0).findViewById(R.id.tv_states).performClick();
        waitFor(() -> "自助完成成功。".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> count(orders, 1) == 0 && count(orders, 2) == 1);
        assertEquals(View.VISIBLE, noOrder(orders, 1).getVisibility());
        assertEquals(View.GONE, noOrder(orders, 2).getVisibility());
        // Once completed, the only order appears the same in the all tab and the finished tab.
        waitFor(() -> rows(orders, 0).equals(rows(orders, 2)));
    }

    @Test
    public void anOrderFinishedElsewhereIsRefused() throws Exception {
        post("CZB/simpleDeclare/query", "userId=u1004&houseNum=440326003004000202");
        MyOrderActivity orders = ordersOf("u1004");
        waitFor(() -> count(orders, 1) == 1);
        String id = ((com.quarador.longhuabmt.bean.order.OrderDataBean) list(orders, 1).getAdapter().getItem(0)).getId();
        // The order is completed at the server after the list has loaded, so the tap acts on an
        // order that is already finished.
        post("account/performMyOrder/query", "userId=u1004&id=" + id);
        row(orders, 1, 0).findViewById(R.id.tv_states).performClick();
        waitFor(() -> "False;该订单已完成".equals(ShadowToast.getTextOfLatestToast()));
        // The tab's progress bar must be hidden again after a refusal.
        assertEquals(View.GONE, ((BaseFragment) orders.pages.get(1)).getProgressBar().getVisibility());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPage() throws Exception {
        // Twelve orders make two pages: 10 on the first page, 2 on the next.
        for (int i = 0; i < 12; i++) {
            post("EMSService/collect/query", "userId=u1005&yjlx=0&jjrxm=王五&jjrdh=13800000005&jjrdz=龙华&sl=" + (i + 1));
        }
        MyOrderActivity orders = ordersOf("u1005");
        waitFor(() -> count(orders, 0) == 10);
        ListView list = list(orders, 0);
        // Selecting the second-to-last row brings the end of the list into view, which asks for
        // the next page.
        list.setSelection(list.getAdapter().getCount() - 2);
        // Idling runs the scroll callbacks first; only then is the next page requested and worth
        // waiting for.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> count(orders, 0) == 12);
    }
}
