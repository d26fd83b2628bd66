package hyl.xsdk.sdk.api.android.other_api.baidu_tts;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语音合成: 按 InitConfig 初始化 SpeechSynthesizer 并转发播放指令; 返回值 0 为成功
 */
public class MySyntherizer {

    protected final Context context;
    protected final Handler mainHandler;
    protected SpeechSynthesizer mSpeechSynthesizer;
    protected volatile boolean isInitied;

    public MySyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        this(context, mainHandler);
        init(initConfig);
    }

    protected MySyntherizer(Context context, Handler mainHandler) {
        this.context = context.getApplicationContext();
        this.mainHandler = mainHandler;
    }

    /**
     * 初始化引擎, 成功返回 true
     */
    protected boolean init(InitConfig config) {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        if (config.getParams() != null) {
            for (Map.Entry<String, String> e : config.getParams().entrySet()) {
                if (e.getValue() != null) {
                    mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
                }
            }
        }
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        if (result != 0) {
            L.sdk("百度 tts initTts error=" + result);
            return false;
        }
        isInitied = true;
        return true;
    }

    public int speak(String text) {
        return isInitied ? mSpeechSynthesizer.speak(text) : -1;
    }

    public int speak(String text, String utteranceId) {
        return isInitied ? mSpeechSynthesizer.speak(text, utteranceId) : -1;
    }

    /**
     * 每个 Pair 为 (文字, utteranceId)
     */
    public int batchSpeak(List<Pair<String, String>> texts) {
        if (!isInitied) {
            return -1;
        }
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        for (Pair<String, String> pair : texts) {
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(pair.first);
            if (pair.second != null) {
                bag.setUtteranceId(pair.second);
            }
            bags.add(bag);
        }
        return mSpeechSynthesizer.batchSpeak(bags);
    }

    public int pause() {
        return isInitied ? mSpeechSynthesizer.pause() : -1;
    }

    public int resume() {
        return isInitied ? mSpeechSynthesizer.resume() : -1;
    }

    public int stop() {
        return isInitied ? mSpeechSynthesizer.stop() : -1;
    }

    public void release() {
        if (mSpeechSynthesizer != null) {
            mSpeechSynthesizer.stop();
            mSpeechSynthesizer.release();
        }
        isInitied = false;
    }
}
