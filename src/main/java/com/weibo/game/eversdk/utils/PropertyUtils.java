package com.weibo.game.eversdk.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropertyUtils {

	/**
	 * Reads the stream as UTF-8 and closes it; a missing file (null stream) gives empty Properties.
	 */
	public static Properties createFromInputstream(InputStream in) {
		Properties p = new Properties();
		if (in == null) {
			return p;
		}
		try {
			p.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p;
	}
}
