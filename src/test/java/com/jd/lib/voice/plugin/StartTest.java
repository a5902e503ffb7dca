/*
 * Checks the launcher MainActivity: the corelib debug flag is on, the top entry shows its label,
 * and the two entries start TopEditActivity and BottomEditActivity.
 */
package com.jd.lib.voice.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.jd.lib.voice.R;
import com.jingdong.corelib.utils.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsBothEntriesThatOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // corelib's debug log flag must already be on once the launcher is set up.
        assertTrue(Log.D);
        TextView top = main.findViewById(R.id.lib_voice_main_top);
        assertEquals("输入框在顶部", top.getText().toString());
        top.performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // bottom entry's intent.
        assertEquals(TopEditActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.lib_voice_main_bottom).performClick();
        assertEquals(BottomEditActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
