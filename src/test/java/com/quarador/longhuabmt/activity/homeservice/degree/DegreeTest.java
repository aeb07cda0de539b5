package com.quarador.longhuabmt.activity.homeservice.degree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lonsdsdise.longhuabmt.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quarador.longhuabmt.AppTestSupport;
import com.quarador.longhuabmt.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DegreeTest extends AppTestSupport {

    @Test
    public void eachSchoolTypeShowsItsCatchmentMap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.gv_home_service)).getChildAt(2).performClick();
        DegreeHomeActivity home = open(shadowOf(main).getNextStartedActivity());
        String maps = "";
        for (int id : new int[] {R.id.rl_primary_school, R.id.rl_middle_school}) {
            home.findViewById(id).performClick();
            DegreeSchoolActivity school = open(shadowOf(home).getNextStartedActivity());
            View map = school.findViewById(R.id.img);
            maps += visibleTexts(school.findViewById(R.id.base_title))
                    + ImageLoader.getInstance().getLoadingUriForView((ImageView) map).replaceAll("_\\d+x\\d+$", "") + "\n";
        }
        String upload = "http://bbs.forum.example/JYBBS/templates/default/editor/jsp/upload/20151020/";
        // The expected order follows the id array: primary school first, then middle school.
        assertEquals("学位资源 | " + upload + "99141445325088222.jpg\n学位资源 | " + upload + "74811445325034187.jpg\n", maps);
    }
}
