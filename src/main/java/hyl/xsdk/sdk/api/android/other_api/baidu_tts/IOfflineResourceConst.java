package hyl.xsdk.sdk.api.android.other_api.baidu_tts;

import com.baidu.tts.client.TtsMode;

/**
 * 离线语音资源的常量
 */
public interface IOfflineResourceConst {

    TtsMode DEFAULT_OFFLINE_TTS_MODE = TtsMode.MIX;

    String VOICE_FEMALE = "F";
    String VOICE_MALE = "M";
    String VOICE_DUYY = "Y";
    String VOICE_DUXY = "X";

    String TEXT_MODEL = "bd_etts_text.dat";
}
