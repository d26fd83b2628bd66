/*
 * Runs a system command and returns everything it writes to standard output, one "\n"-terminated
 * line at a time. Standard error is not read. On failure the exception goes to L.sdk and any
 * output read so far is returned. The process is destroyed in every case.
 */
package hyl.xsdk.sdk.api.android.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class XRunTimeUtils {
	/**
	 * 执行系统命令
	 * */
	public static String exec(String cmd) {
		String line = null;
		String s = "";
		Process process = null;
		BufferedReader bufferedReader = null;
		try {
			InputStream in = null;
            process = Runtime.getRuntime().exec(cmd);
            in = process.getInputStream();
			bufferedReader = new BufferedReader( new InputStreamReader(in));
            while ((line = bufferedReader.readLine()) != null) {
            	s += line + "\n";
			}	
			in.close();
			bufferedReader.close();
		} catch (Exception e) {
			L.sdk(e);
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException ignored) {
				}
			}
			if (process != null) {
				process.destroy();
			}
		}
		return s;
	}

	
}
