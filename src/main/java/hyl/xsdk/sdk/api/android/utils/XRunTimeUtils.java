package hyl.xsdk.sdk.api.android.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class XRunTimeUtils {
	/**
	 * 执行系统命令
	 * */
	public static String exec(String cmd) {
		String line = null;
		String s = "/n";
		try {
			InputStream in = null;
            Process process = Runtime.getRuntime().exec(cmd);
            in = process.getInputStream();
			BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(in));
            while ((line = bufferedReader.readLine()) != null) {
            	s += line + "/n";
			}	
			in.close();
			bufferedReader.close();
		} catch (Exception e) {
			L.sdk(e);
		}
		return s;
	}

	
}
