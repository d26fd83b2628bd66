/*
 * Shared integer constants for the Baidu TTS package; PRINT is 0, and
 * UI_CHANGE_SYNTHES_TEXT_SELECTION and INIT_SUCCESS are both 2.
 */
package hyl.xsdk.sdk.api.android.other_api.baidu_tts;

public interface MainHandlerConstant {
    int PRINT = 0;
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    int INIT_SUCCESS = 2;
}
