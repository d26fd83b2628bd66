/*
 * Static helpers around a single Baidu speech synthesizer held in a shared field. init builds
 * synthesis parameters (speaker, volume, speed, pitch, plus offline model file paths when
 * OfflineResource can be created), then wraps them with the credentials and an XBaiduTTSCallbak
 * into an InitConfig for a NonBlockSyntherizer. Every other method does nothing until init has
 * run, and only logs, without throwing, when the synthesizer returns a non-zero code. Progress and
 * status reach callers as EventBus events from the callback, not as return values.
 */
package hyl.xsdk.sdk.api.android.other_api.baidu_tts;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import hyl.xsdk.sdk.api.android.utils.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XBaiDuTTSUtils {
    /**
     * Stays null until init runs; every method below checks for null before using it.
     */
    public static MySyntherizer synthesizer;
    private static TtsMode ttsMode = IOfflineResourceConst.DEFAULT_OFFLINE_TTS_MODE;
    /**
     * Created when the class is first initialized, so it binds to that thread's Looper; that
     * thread must have one, as the main thread does.
     */
    private static Handler mainHandler = new Handler();
    /**
     * Passed to OfflineResource to choose which offline voice files are used.
     */
    private static String offlineVoice = "F";

    public static void init(Context context, String appId, String appKey, String secretKey,
                            String speaker, String vol, String spd, String pch) {
        SpeechSynthesizerListener listener = new XBaiduTTSCallbak();
        // 2.得到初始化参数
        Map<String, String> params = getParams(context, speaker, vol, spd, pch);
        //3.使用用户申请的appId、appKey、secretKey
        InitConfig initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);
        // 4. 初始化
        synthesizer = new NonBlockSyntherizer(context, initConfig, mainHandler);
    }

    //==========================================================================================
    public static void release() {
        if (synthesizer != null) {
            synthesizer.release();
        }
    }

    public static void speak(String string) {
        if (synthesizer != null) {
            int result = synthesizer.speak(string);
            checkResult(result, "speak");
        }
    }

    public static void speak(String string, String utteranceId) {
        if (synthesizer != null) {
            int result = synthesizer.speak(string, utteranceId);
            checkResult(result, "speak");
        }
    }

    /**
     * Speaks four fixed sample texts, each paired with an utterance id that the callbacks report
     * back. For example, "123456，" comes back as id "abcdefg", and the fourth text uses inline
     * pinyin with a tone number to force the reading of a character that has more than one
     * pronunciation.
     */
    public static void batchSpeak() {
        if (synthesizer != null) {
            List<Pair<String, String>> texts = new ArrayList<>();
            texts.add(new Pair<>("开始批量播放，", "批量播放2"));
            texts.add(new Pair<>("123456，", "abcdefg"));
            texts.add(new Pair<>("欢迎使用百度语音，，，", "批量播放3"));
            texts.add(new Pair<>("重(chong2)量这个是多音字示例", "批量播放4"));
            int result = synthesizer.batchSpeak(texts);
            checkResult(result, "batchSpeak");
        }
    }

    public static void pauseSpeak() {
        if (synthesizer != null) {
            int result = synthesizer.pause();
            checkResult(result, "pauseSpeak");
        }
    }

    public static void resumeSpeak() {
        if (synthesizer != null) {
            int result = synthesizer.resume();
            checkResult(result, "resumeSpeak");
        }
    }

    public static void stopSpeak() {
        if (synthesizer != null) {
            int result = synthesizer.stop();
            checkResult(result, "stopSpeak");
        }
    }

    /**
     * Zero means success; any other code is only logged together with the caller's name, so
     * callers are never told that a call failed.
     */
    private static void checkResult(int result, String method) {
        if (result != 0) {
            L.sdk(method + " is error of 百度 tts.");
        }
    }

    /**
     * 合成的参数，可以初始化时填写，也可以在合成前设置。
     */
    private static Map<String, String> getParams(Context context, String speaker, String vol, String spd, String pch) {
        // The strings are passed through unchanged, so the values given to init decide exactly
        // what the SDK receives.
        Map<String, String> params = new HashMap<>();
        // 以下参数均为选填
        params.put(SpeechSynthesizer.PARAM_SPEAKER, speaker);
        params.put(SpeechSynthesizer.PARAM_VOLUME, vol);
        params.put(SpeechSynthesizer.PARAM_SPEED, spd);
        params.put(SpeechSynthesizer.PARAM_PITCH, pch);
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 离线资源文件
        OfflineResource offlineResource = createOfflineResource(context, offlineVoice);
        // If OfflineResource could not be created, the map has no model file paths and only the
        // voice settings above are sent.
        if (offlineResource != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }
        return params;
    }

    /**
     * Logs the message and returns null instead of throwing when OfflineResource raises an
     * IOException.
     */
    private static OfflineResource createOfflineResource(Context context, String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(context, voiceType);
        } catch (IOException e) {
            L.sdk("【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }
}
