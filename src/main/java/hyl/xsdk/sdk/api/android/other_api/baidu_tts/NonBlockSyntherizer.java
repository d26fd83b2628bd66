package hyl.xsdk.sdk.api.android.other_api.baidu_tts;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import java.util.List;

/**
 * 在单独线程中初始化和调用引擎, 不阻塞主线程; 调用在初始化完成后按顺序执行
 */
public class NonBlockSyntherizer extends MySyntherizer {

    private final Handler workHandler;

    public NonBlockSyntherizer(Context context, final InitConfig initConfig, Handler mainHandler) {
        super(context, mainHandler);
        HandlerThread thread = new HandlerThread("NonBlockSyntherizer");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                init(initConfig);
            }
        });
    }

    private int post(Runnable r) {
        workHandler.post(r);
        return 0;
    }

    @Override
    public int speak(final String text) {
        return post(new Runnable() {
            @Override
            public void run() {
                NonBlockSyntherizer.super.speak(text);
            }
        });
    }

    @Override
    public int speak(final String text, final String utteranceId) {
        return post(new Runnable() {
            @Override
            public void run() {
                NonBlockSyntherizer.super.speak(text, utteranceId);
            }
        });
    }

    @Override
    public int batchSpeak(final List<Pair<String, String>> texts) {
        return post(new Runnable() {
            @Override
            public void run() {
                NonBlockSyntherizer.super.batchSpeak(texts);
            }
        });
    }

    @Override
    public int pause() {
        return post(new Runnable() {
            @Override
            public void run() {
                NonBlockSyntherizer.super.pause();
            }
        });
    }

    @Override
    public int resume() {
        return post(new Runnable() {
            @Override
            public void run() {
                NonBlockSyntherizer.super.resume();
            }
        });
    }

    @Override
    public int stop() {
        return post(new Runnable() {
            @Override
            public void run() {
                NonBlockSyntherizer.super.stop();
            }
        });
    }

    @Override
    public void release() {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                NonBlockSyntherizer.super.release();
                workHandler.getLooper().quitSafely();
            }
        });
    }
}
