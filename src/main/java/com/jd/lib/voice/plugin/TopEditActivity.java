/*
 * Screen whose edit field sits at the top while voice input is used. onCreate inflates the layout,
 * hooks clicks on the root, title bar and small mic icon, and fills a long text block. It also
 * builds a voice input utility whose listener appends recognized text to editText. Tapping the mic
 * opens the voice input activity, and tapping the root moves focus away and hides the keyboard.
 * The utility is closed in onDestroy.
 */
package com.jd.lib.voice.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.voice.JDVoiceInputActivity;
import com.jd.lib.voice.R;
import com.jingdong.app.mall.utils.ui.JDResizeLayout;
import com.jingdong.app.mall.voice.JDVoiceInputUtils;
import com.jingdong.common.widget.TempTitle;

// 语音输入时，输入界面在屏幕上部的 Activity
public class TopEditActivity extends Activity implements View.OnClickListener {
    private JDResizeLayout resizeLayout;
    private TempTitle titleBar;
    private TextView fillText;
    private ImageView micButton;

    /**
     * Package-visible so TopEditVoiceInputListener can append results to it.
     */
    EditText editText;
    private TextView lengthText;
    private JDVoiceInputUtils voiceInputUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_voice_activity_top);

        resizeLayout = (JDResizeLayout)findViewById(R.id.lib_voice_top_root);
        resizeLayout.setOnClickListener(this);

        titleBar = (TempTitle)findViewById(R.id.lib_voice_top_title);
        titleBar.setOnTitleClickListener(new TopEditTitleClickListener(this));

        editText = (EditText)findViewById(R.id.lib_voice_top_edit);
        lengthText = (TextView)findViewById(R.id.lib_voice_top_length);
        lengthText.requestFocus();

        micButton = (ImageView)findViewById(R.id.lib_voice_mic_small);
        micButton.setOnClickListener(this);

        fillText = (TextView)findViewById(R.id.lib_voice_top_fill);
        // 填充 80 行带编号的文字
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 80; i++) {
            // Line i reads " ↓ i ↓ ", so the first is " ↓ 0 ↓ " and the last is " ↓ 79 ↓ ".
            builder.append(" ↓ " + i + " ↓ " + "\n");
        }
        fillText.setText(builder.toString());

        voiceInputUtils = new JDVoiceInputUtils();
        voiceInputUtils.setListener(new TopEditVoiceInputListener(this));
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the root or the mic are ignored.
        if (v.getId() != R.id.lib_voice_top_root) {
            if (v.getId() == R.id.lib_voice_mic_small) {
                startActivity(new Intent(this, JDVoiceInputActivity.class));
            }
        } else {
            if (v.getId() != R.id.lib_voice_top_edit) {
                // A tap on the root moves focus to the length label and hides the soft keyboard if
                // the input method is active.
                lengthText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the voice input utility built in onCreate.
        if (voiceInputUtils != null) {
            voiceInputUtils.close();
        }
    }
}
