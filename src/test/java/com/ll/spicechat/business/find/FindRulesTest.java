/*
 * Checks that tapping publish on the post screen with neither text nor picture is refused: the
 * content tip is toasted, the screen stays open and the signed-in user's dynamics count in State
 * is unchanged.
 */
package com.ll.spicechat.business.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ll.spicechat.R;
import com.ll.spicechat.business.find.dynamic.push.PushDynamicActivity;
import com.ll.spicechat.business.main.MainScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;

/** The rules the Find jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FindRulesTest {

    @Test
    public void aDynamicWithNoTextAndNoPictureIsNotSent() throws Exception {
        FindFragment find = FindJobsTest.findTab();
        State.User me = FindJobsTest.me(find.getActivity());
        // The count is taken before the post screen opens, so the final equality shows the refused
        // tap stored nothing.
        int before = FindJobsTest.allDynamics(me).size();
        PushDynamicActivity push = FindJobsTest.publishScreen(find);
        push.findViewById(R.id.menu).performClick();
        MainScreenTest.settle();
        assertEquals(push.getString(R.string.push_content_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(push.isFinishing());
        assertEquals(before, FindJobsTest.allDynamics(me).size());
    }
}
