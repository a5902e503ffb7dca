/*
 * Connects the default EventBus to one listener. setListener registers on the bus, each posted
 * JDVoiceInputEvent is dispatched by type on the main thread, and close unregisters and drops the
 * listener.
 */
package com.jingdong.app.mall.voice;

import de.greenrobot.event.EventBus;

/**
 * Description: 接收语音输入页面的事件，交给调用方的监听</p>
 */
public class JDVoiceInputUtils {

    private JDVoiceInputListener listener;

    public void setListener(JDVoiceInputListener listener) {
        this.listener = listener;
        // The check lets setListener be called again to swap listeners without a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus delivers this method on the main thread. Unknown types fall through the switch and
     * are ignored.
     */
    public void onEventMainThread(JDVoiceInputEvent event) {
        switch (event.eventType) {
            case JDVoiceInputEvent.EVENT_TYPE_ON_BEGIN:
                listener.onBeginOfSpeech();
                break;
            case JDVoiceInputEvent.EVENT_TYPE_ON_END:
                listener.onEndOfSpeech();
                break;
            case JDVoiceInputEvent.EVENT_TYPE_ON_RESULT:
                listener.onResult(event.result, event.isLast);
                break;
            case JDVoiceInputEvent.EVENT_TYPE_ON_ERROR:
                listener.onError();
                break;
            default:
                break;
        }
    }

    public void close() {
        // Unregistered before the listener is cleared, so no event arrives with a null listener.
        EventBus.getDefault().unregister(this);
        listener = null;
    }
}
