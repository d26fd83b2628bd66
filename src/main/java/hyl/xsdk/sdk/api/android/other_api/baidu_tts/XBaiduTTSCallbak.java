/*
 * Turns Baidu synthesis and playback callbacks into EventBus posts on an event named "XBaiduTTS".
 * The event's obj field names the stage (start, end, startSpeech, speechProgress, endSpeech,
 * error) and data1 holds the utterance id. One event object is reused and changed for every
 * callback, so a subscriber that keeps a reference sees later values. data2 is written only on
 * progress, and keeps its last value in later events. Synthesized audio bytes are ignored.
 */
package hyl.xsdk.sdk.api.android.other_api.baidu_tts;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import hyl.xsdk.sdk.api.android.other_api.eventbus.XEventBusUtils;
import hyl.xsdk.sdk.api.android.other_api.eventbus.XEvent_EventBus;
import hyl.xsdk.sdk.api.android.utils.L;

/*
 * 合成回调监听。不关心合成数据，只接收合成进度和状态，并通过EventBus发送。
 */
public class XBaiduTTSCallbak implements SpeechSynthesizerListener {
    XEvent_EventBus event = new XEvent_EventBus("XBaiduTTS");
    @Override
    public void onSynthesizeStart(String utteranceId) {
        event.obj="start";
        event.data1=utteranceId;
        XEventBusUtils.postEvent(event);
    }

    public void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int i, int i1) {
        //合成数据和进度，不处理
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        event.obj="end";
        event.data1=utteranceId;
        XEventBusUtils.postEvent(event);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        event.obj="startSpeech";
        event.data1=utteranceId;
        XEventBusUtils.postEvent(event);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
        L.sdk("---onSpeechProgressChanged,id="+utteranceId+",进度="+progress);
        event.obj="speechProgress";
        event.data1=utteranceId;
        event.data2=progress;
        XEventBusUtils.postEvent(event);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        event.obj="endSpeech";
        event.data1=utteranceId;
        XEventBusUtils.postEvent(event);
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // A null SpeechError logs an empty detail, and the posted error event carries only the id,
        // not the error text.
        L.sdk("baiduTTS发生错误,id="+utteranceId+","+(speechError==null?"":speechError.toString()));
        event.obj="error";
        event.data1=utteranceId;
        XEventBusUtils.postEvent(event);
    }
}
