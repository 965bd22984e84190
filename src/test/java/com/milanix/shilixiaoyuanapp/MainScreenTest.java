/*
 * Launches the app against the answers loaded from ../sample and checks that it opens on
 * MainActivity, whose bottom navigation has five items. It then taps each tab in turn. After each
 * tap it checks that the ViewPager moved to that tab's page. It also checks that the adapter's
 * fragment for that page has the expected class, is marked visible to the user and is resumed. The
 * tab list ends on 首页 so that going back to page 0 after leaving it is covered.
 */
package com.milanix.shilixiaoyuanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.milanix.shilixiaoyuanapp.fragment.community.CommunityFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ShowFragment;
import com.milanix.shilixiaoyuanapp.fragment.message.MessageMainFragment;
import com.milanix.shilixiaoyuanapp.fragment.mine.TeacherMyFragment;
import com.milanix.shilixiaoyuanapp.fragment.tool.TeacherToolFragment;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final AppRunner app = new AppRunner();

    @Before
    public void start() throws Exception {
        app.start(new File("../sample"));
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void launcherOpensMainScreenAndEachTabShowsItsFragment() {
        Activity main = app.launch();
        assertTrue(main instanceof MainActivity);
        assertEquals(5, ((BottomNavigationView) main.findViewById(R.id.bnve)).getMenu().size());
        ViewPager pager = main.findViewById(R.id.vp);
        String[] tabs = {"消息", "工具", "操场", "我的", "首页"};
        Class<?>[] fragments = {MessageMainFragment.class, TeacherToolFragment.class, CommunityFragment.class,
                TeacherMyFragment.class, ShowFragment.class};
        // The three arrays are read by the same index; 首页 at position 0 comes last so the pager
        // must move back from another page.
        int[] positions = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            app.tap(tabs[i]);
            assertEquals(tabs[i], positions[i], pager.getCurrentItem());
            // The check needs getItem to hand back the fragment the pager attached, since a fresh
            // instance would not be resumed.
            Fragment shown = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(positions[i]);
            assertTrue(tabs[i], fragments[i].isInstance(shown) && shown.getUserVisibleHint() && shown.isResumed());
        }
    }
}
