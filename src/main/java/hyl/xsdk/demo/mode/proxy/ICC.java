package hyl.xsdk.demo.mode.proxy;

/**
 * Receiver of raw string data to be parsed.
 */
public interface ICC {
	
	/**
	 * 传入数据
	 * 
	 * @param data
	 *            要解析的数据
	 */
	public void update(String data);
	
}
