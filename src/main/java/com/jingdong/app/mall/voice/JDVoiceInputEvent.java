/*
 * An immutable message that carries one of four event types and, for results, the recognized text
 * and whether it is the last piece.
 */
package com.jingdong.app.mall.voice;

/**
 * Description: 语音输入页面发出的事件</p>
 */
public class JDVoiceInputEvent {

    /**
     * These strings are matched by the switch in JDVoiceInputUtils, so each value must stay
     * distinct.
     */
    public static final String EVENT_TYPE_ON_BEGIN = "event_type_jd_voice_input_on_begin";
    public static final String EVENT_TYPE_ON_END = "event_type_jd_voice_input_on_end";
    public static final String EVENT_TYPE_ON_RESULT = "event_type_jd_voice_input_on_result";
    public static final String EVENT_TYPE_ON_ERROR = "event_type_jd_voice_input_on_error";

    public final String eventType;
    public final String result;
    public final boolean isLast;

    /**
     * For begin, end and error events: no text, and isLast is false.
     */
    public JDVoiceInputEvent(String eventType) {
        this(eventType, null, false);
    }

    public JDVoiceInputEvent(String eventType, String result, boolean isLast) {
        this.eventType = eventType;
        this.result = result;
        this.isLast = isLast;
    }
}
