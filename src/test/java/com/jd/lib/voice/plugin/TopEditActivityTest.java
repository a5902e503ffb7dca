/*
 * Checks TopEditActivity: the filler text, focus moving off the edit box, the mic opening voice
 * input and the back view finishing the page.
 */
package com.jd.lib.voice.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.lib.voice.JDVoiceInputActivity;
import com.jd.lib.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopEditActivityTest {

    @Test
    public void fillLinesFocusMicAndBack() {
        TopEditActivity top = Robolectric.setupActivity(TopEditActivity.class);
        // The filler text splits on newlines into 80 lines, and the last one, at index 79, reads "
        // ↓ 79 ↓ ".
        String[] lines = ((TextView) top.findViewById(R.id.lib_voice_top_fill)).getText().toString().split("\n");
        assertEquals(80, lines.length);
        assertEquals(" ↓ 79 ↓ ", lines[79]);

        EditText edit = top.findViewById(R.id.lib_voice_top_edit);
        edit.requestFocus();
        assertTrue(edit.isFocused());
        // Clicking the root moves focus from the edit box to the length view.
        top.findViewById(R.id.lib_voice_top_root).performClick();
        assertTrue(top.findViewById(R.id.lib_voice_top_length).isFocused());

        top.findViewById(R.id.lib_voice_mic_small).performClick();
        assertEquals(JDVoiceInputActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());

        ((ViewGroup) top.findViewById(R.id.lib_voice_top_title)).getChildAt(0).performClick();
        assertTrue(top.isFinishing());
    }
}
