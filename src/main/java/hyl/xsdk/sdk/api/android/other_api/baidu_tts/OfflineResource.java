package hyl.xsdk.sdk.api.android.other_api.baidu_tts;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 离线合成的文本模型和声学模型文件: 从 assets 复制到应用目录(assets 中没有时只给出路径)
 */
public class OfflineResource implements IOfflineResourceConst {

    private final String textFilename;
    private final String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        File dir = new File(context.getApplicationContext().getFilesDir(), "baiduTTS");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String model;
        if (VOICE_MALE.equals(voiceType)) {
            model = "bd_etts_common_speech_m15_mand_eng_high_am-mix.dat";
        } else if (VOICE_DUYY.equals(voiceType)) {
            model = "bd_etts_common_speech_yyjw_mand_eng_high_am-mix.dat";
        } else if (VOICE_DUXY.equals(voiceType)) {
            model = "bd_etts_common_speech_as_mand_eng_high_am-mix.dat";
        } else {
            model = "bd_etts_common_speech_f7_mand_eng_high_am-mix.dat";
        }
        AssetManager assets = context.getApplicationContext().getAssets();
        textFilename = copyFromAssets(assets, dir, TEXT_MODEL);
        modelFilename = copyFromAssets(assets, dir, model);
    }

    private static String copyFromAssets(AssetManager assets, File dir, String name) throws IOException {
        File target = new File(dir, name);
        if (!target.exists()) {
            InputStream in;
            try {
                in = assets.open(name);
            } catch (IOException notPackaged) {
                return target.getAbsolutePath();
            }
            File tmp = new File(dir, name + ".tmp");
            try (InputStream is = in; FileOutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = is.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("cannot rename " + tmp);
            }
        }
        return target.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
