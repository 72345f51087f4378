package gjhl.com.myapplication.ui.main.DesignHome;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.TestServer;
import gjhl.com.myapplication.common.UserSave;

/** The circle home's three lists, and its "apply for a circle" tile. */
@RunWith(RobolectricTestRunner.class)
public class QZHome2ActivityTest {

    @Test
    public void listsAndCreateTile() {
        TestServer.start();
        UserSave.saveUserId(1, RuntimeEnvironment.getApplication());
        QZHome2Activity a = Robolectric.buildActivity(QZHome2Activity.class).setup().get();
        RecyclerView top = a.findViewById(R.id.rv_listTop), day = a.findViewById(R.id.rv_listday), more = a.findViewById(R.id.rv_list);
        // circle 16's pinned article on top; its new ones in the day list and the grid, each list
        // ending in its own tile
        DesignTests.waitRows(top, 1);
        DesignTests.waitRows(day, 2);
        DesignTests.waitRows(more, 2);
        assertEquals("更多...", ((gjhl.com.myapplication.http.httpObject.ThemeBean.ListsBean) DesignTests.adapter(more).getData().get(1)).getTitle());

        DesignTests.clickInRow(day, "申请创建圈子", R.id.vAll);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ChartGroupAddActivity.class.getName(), next.getComponent().getClassName());
    }
}
