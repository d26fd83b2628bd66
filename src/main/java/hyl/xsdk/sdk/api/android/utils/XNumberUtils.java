/*
 * Provides number helpers: decimal rounding and formatting, exact arithmetic through BigDecimal,
 * int and byte-array conversion in both byte orders, radix conversion, and conversion between fen
 * and yuan money strings. It also converts between ints and Chinese numerals. number2Chinese and
 * sectionTOChinese share the digit and unit tables. chinese2Number and sectionChinese look up
 * character values in intList, which the static block fills from those tables. Most BigDecimal
 * helpers go through Double.toString, so a double is read as its short decimal text and not its
 * exact binary value.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;

public class XNumberUtils {

    // 转换int为byte数组(低位在前)
    public static byte[] i2b(int res) {
        // Little-endian output. For example, 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        targets[3] = (byte) ((res >> 24) & 0xff);// 最高位
        return targets;
    }

	// 保留decimalPlaces位小数，四舍五入
	public static double d2d(int decimalPlaces,double value) {
        if (decimalPlaces > 0) {
            // Casting to int truncates toward zero, so adding 0.5 or -0.5 rounds half away from
            // zero. For example, d2d(1, -2.26) gives -22.6 - 0.5 = -23.1, which becomes -23 and
            // then -2.3. When decimalPlaces is 0 or less the value comes back unchanged.
            int p = (int)((Math.pow(10, decimalPlaces)*value) + (value>0?0.5:-0.5));
            return p/Math.pow(10, decimalPlaces);
        }
        return value;
	}
	public static double doubleByBigDecimal(int numBit,double d){
		// Double.toString(1.005) is "1.005", so HALF_UP at scale 2 gives 1.01. Building the
		// BigDecimal straight from the double would keep its binary expansion just below 1.005.
		BigDecimal b = new BigDecimal(Double.toString(d));
		b = b.setScale(numBit,RoundingMode.HALF_UP);//HALF_UP	四舍五入
		return b.doubleValue();
	}
	public static float floatByBigDecimal(int numBit,double d){
		BigDecimal b = new BigDecimal(Double.toString(d));
		b = b.setScale(numBit,RoundingMode.HALF_UP);//HALF_UP	四舍五入
		return b.floatValue();
	}
	public static String formatDouble(int numBit,double d){
		BigDecimal b = new BigDecimal(Double.toString(d));
		b = b.setScale(numBit,RoundingMode.HALF_UP);//HALF_UP	四舍五入
		// The value is rounded with HALF_UP before String.format pads it to numBit decimals. The
		// decimal separator follows the default locale.
		return String.format("%."+numBit+"f", b.doubleValue());
	}
	public static double string2Double(String s){
		BigDecimal b = new BigDecimal(s);
		return b.doubleValue();
	}
	/**
	 * 四舍五入转换为long
	 * */
	public static long double2long(double d) {
		return Math.round(d);
	}
	public static double long2double(long d) {
		return d;
	}
	
	// 0.000012.valueOf.1.2E-5
	public static String formatDoubleX(double d) {
		// "%f" always prints six decimals and never uses exponent form, so 0.000012 becomes
		// "0.000012" rather than "1.2E-5". Trailing zeros are then stripped.
		String str = String.format(Locale.CHINESE, "%f", d);
		return formatDoubleX(str);
	}

	/**
	  * 去掉小数点后面的0
	  * */
	public static String formatDoubleX(String d) {
		// Strings without a '.' are returned unchanged, so "100" keeps its zeros. Otherwise one
		// trailing '0' is dropped per recursive call until a non-zero digit or the dot ends it.
		// For example, "3.000000" becomes "3." and then "3".
		if (d.contains(".")) {
			if (d.charAt(d.length() - 1) == '.') {
				return d.substring(0, d.length() - 1);
			} else if (d.charAt(d.length() - 1) == '0') {
				String v = d.substring(0, d.length() - 1);
				return formatDoubleX(v);
			}
		}
		return d;
	}
	//加强版1--保留两位--去掉尾数为0
	public static String formatDoubleX2(double d) {
		String formatted = formatDouble(2, d);
		if (formatted.charAt(formatted.length() - 1) == '0') {
			formatted = formatted.substring(0, formatted.length() - 1);//
			// A second trailing zero means the text was like "3.00". After one zero was removed it
			// is "3.0", so removing two characters drops the zero and the dot, giving "3". With
			// "3.50" only one zero goes, giving "3.5".
			if (formatted.charAt(formatted.length() - 1) == '0') {//再过滤一次后,依旧为0,则为...如3.00
				formatted = formatted.substring(0, formatted.length() - 2);
			}
		}
		return formatted;
	}
	//加强版2--保留三位--去掉尾数为0
	public static String formatDoubleX3(double d) {
		String formatted = formatDouble(3, d);
		if (formatted.charAt(formatted.length() - 1) == '0') {
			formatted = formatted.substring(0, formatted.length() - 1);
			if (formatted.charAt(formatted.length() - 1) == '0') {
				formatted = formatted.substring(0, formatted.length() - 1);
				// The same idea with three decimals: "3.000" goes to "3.00", then "3.0", then "3".
				if (formatted.charAt(formatted.length() - 1) == '0') {
					formatted = formatted.substring(0, formatted.length() - 2);
				}
			}
		}
		return formatted;
	}
	// 对price的格式化：3个一组
	public static String formatDoubleXX(double d){
		DecimalFormat df2  = new DecimalFormat("#,##0.00");
		return df2.format(d);// 999444.00 --999,444.00
	}
	/**
	 * A scale of 0 or less returns an empty string. Otherwise the pattern gets scale zeros after
	 * the dot, such as "#,##0.000" for scale 3. DecimalFormat rounds HALF_EVEN by default.
	 */
	public static String formatDoubleXX(int scale,double d){
		String si = "";
		if(scale>0){
			String prefix = "#,##0."	;
			for (int i = 0; i < scale; i++) {
				prefix = prefix + "0";
			}
			DecimalFormat df2  = new DecimalFormat(prefix);
			si = df2.format(d);// 999444.00 --999,444.00
		}
		return si;
	}
	
	/**
	 * 补位,对int长度为1进行补零
	 * */
	public static String bu0(int n) {
		// Only 1 to 9 are padded. 0 returns "0" and negative numbers are returned unchanged.
		if(n>0&&n<10){
			return "0"+n;
		}
		return n+"";
	}
	
	/** 相加函数。 */
	public static double add(double value1, double ... value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal result = b1;
		// The null check covers an explicitly passed null array. With no extra arguments value1 is
		// returned. Converting through Double.toString makes add(0.1, 0.2) return 0.3 and not
		// 0.30000000000000004.
		if (value2!=null) {
			for (double i : value2) {
				BigDecimal b2 = new BigDecimal(Double.toString(i));
				result = result.add(b2);
			}
		}
		return result.doubleValue();
	}

	/** 相减函数。 */
	public static double sub(double value1, double ... value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal result = b1;
		if (value2!=null) {
			for (double i : value2) {
				BigDecimal b2 = new BigDecimal(Double.toString(i));
				result = result.subtract(b2);
			}
		}
		return result.doubleValue();
	}

	/** 相乘函数。 */
	public static double mul(double value1, double ... value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal result = b1;
		if (value2!=null) {
			for (double i : value2) {
				BigDecimal b2 = new BigDecimal(Double.toString(i));
				result = result.multiply(b2);
			}
		}
		
		return result.doubleValue();
	}

	/**
	 * 除法函数。 scale - 保留小数点后几位。
	 * */
	public static double div_double(double value1, double value2, int scale) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		// Rounds the quotient HALF_UP to scale decimals, so div_double(10, 3, 2) returns 3.33. If
		// value2 is zero, BigDecimal.divide throws ArithmeticException.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * 除法函数。 scale - 保留小数点后几位。
	 * */
	public static float div_float(double value1, double value2, int scale) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	// 正数转负数
	public static int ZS2FS(int zhengshu) {
		// In two's complement, ~n + 1 equals -n, and ~(n - 1) in FS2ZS equals -n too. Both simply
		// negate: 5 gives -5 and -5 gives 5. Integer.MIN_VALUE maps to itself.
		return (~zhengshu) + 1;
	}

	// 负数转正数
	public static int FS2ZS(int fushu) {
		return ~(fushu - 1);
	}

	
	
	
	// 华氏度转摄氏度
	public static int f2c(int i) {
		// For example, 100 gives 68 / 1.8 = 37.78, which rounds to 38.
		return Math.round((i - 32) / 1.8F);// 四舍五入
	}
	
	/**
	 * 1，使用api指定的方式。Integer.toBinaryString(int i);Integer.toOctalString(int i);Integer.toHexString(int i);
	 * 2，不支持的进制返回空串
	 * */
	public static String int2StringByRadix(int num, int radix) {
		int flag = -1;
		// The first switch maps only 2, 8, 10 and 16 to themselves, and leaves flag at -1 for any
		// other radix so the method returns "". The hex, octal and binary forms of a negative
		// number are its unsigned two's-complement digits.
		switch (radix) {
		case 10:
			flag = 10;
			break;
		case 16:
			flag = 16;
			break;
		case 8:
			flag = 8;
			break;
		case 2:
			flag = 2;
			break;
		}
		switch (flag) {
		case 16:
			return Integer.toHexString(num);// 16进制
		case 10:
			return num + "";
		case 8:
			return Integer.toOctalString(num);
		case 2:
			return Integer.toBinaryString(num);
		}
		return "";
	}
	
	
	public static int string2IntByRadix(String radString,int radix) {
		return Integer.parseInt(radString, radix);
	}


	/**
	 * int转byte[](低位在前)
	 * */
	public static byte[] intToBytes(int num) {
		byte[] src = new byte[4];
		src[3] = (byte) ((num >> 24) & 0xFF);
		src[2] = (byte) ((num >> 16) & 0xFF);
		src[1] = (byte) ((num >> 8) & 0xFF);
		src[0] = (byte) (num & 0xFF);

		return src;
	}
	
	/**
     * java 字节操作 int 转 byte[](高位在前)。
     * 
     * @param res
     * @return
     */
    public static byte[] intToBytes2(final int res) {
        byte[] targets = { (byte) (res >> 24 & 0xff),// 最高位
                (byte) (res >> 16 & 0xff), // 次高位
                (byte) (res >> 8 & 0xff), // 次低位
                (byte) (res & 0xff) }; // 最低位
        return targets;
    }

	// byte数组转换int(低位在前)
	public static int bytesToInt(byte[] src, int offset) {
		int value;
		// Reads the four bytes from src[offset] to src[offset + 3] little-endian, which reverses
		// intToBytes. Masking with 0xFF stops sign extension of negative bytes.
		value = (src[offset] & 0xFF)
				| ((src[offset + 1] & 0xFF) << 8)
				| ((src[offset + 2] & 0xFF) << 16)
				| ((src[offset + 3] & 0xFF) << 24);
		return value;
	}
	

    /**
     * java 字节操作，获得4个字节组成的int值。
     * 
     * @param src
     *            byte数组
     * @param offset
     *            从数组的第offset位开始
     * @return int数值
     */
    public static int bytesToInt2(byte[] src, int offset) {
        int value;
        // Big-endian, which reverses intToBytes2. For example, {0x00, 0x00, 0x01, 0x02} at offset
        // 0 gives 258.
        value = (((src[offset] & 0xFF) << 24)
                | ((src[offset + 1] & 0xFF) << 16)
                | ((src[offset + 2] & 0xFF) << 8) | (src[offset + 3] & 0xFF));
        return value;
    }
    
	
	
	
	/**
	 * Commas are removed before validation. If XStringUtils.checkMoneyValid rejects the text, it
	 * is returned without its commas and without conversion. For example, "123456" fen becomes
	 * 1234.56, formatted as "1,234.56". ROUND_FLOOR rounds toward negative infinity.
	 */
	public static String toYuanByFen(String moneyStr) {
		if(TextUtils.isEmpty(moneyStr)){//或者(moneyStr.length()==0)
			return "0";
		}
		String money = moneyStr.replaceAll(",","");
		if(XStringUtils.checkMoneyValid(money)) {
			try {
				double temp = new BigDecimal(money)
						.divide(new BigDecimal("100"))// setScale(2):小数点都保留两位
						.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
				DecimalFormat df = new DecimalFormat("#,###,##0.00");
				return df.format(temp);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return Integer.parseInt(money)/100+"";
			}
		}
		return money;
	}

	/**
	 * A trailing dot is dropped first, so "12." is read as 12 and gives "1200". Fractions of a fen
	 * are floored away, so "12.345" becomes 1234.5 and then "1234".
	 */
	public static String toFenByYuan(String moneyStr){
		if(TextUtils.isEmpty(moneyStr)){//或者(moneyStr.length()==0)
			return "0";
		}
		String money = moneyStr.replaceAll(",","");
		if(money.endsWith(".")){
			money = money.substring(0,money.length()-1);
		}
		if(XStringUtils.checkMoneyValid(money)){
			try{
				return new BigDecimal(money)
						.multiply(new BigDecimal("100"))//setScale(0):小数点都不保留
						.setScale(0,BigDecimal.ROUND_FLOOR)+"";
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return Integer.parseInt(money)*100+"";
			}
		}
		return money;
	}

	
	
	

	/**
	 * 转换为带单位的金额
	 * */
	public static String getMoneyUnit(float money){
		DecimalFormat fnum = new DecimalFormat("##0.0");
		// From 10000 upward the amount is shown in units of 10000 with one decimal, so 123456
		// becomes "12.3万元". Smaller amounts use float's own toString, so 500 becomes "500.0元".
		if(money>=10000){
			return fnum.format(money/10000) + "万元";
		}
		return money + "元";
	}
	
	
	

	
	/**
	 * 清除所有的空格
	 * */
	public static String replaceAllBlank(String s){
		if(TextUtils.isEmpty(s)){
			return "";
		}
		// Removes only the ASCII space character, not tabs or other whitespace.
		return s.replaceAll(" ", "");
	}
	
	
	
	
	
	
	
	
	

	/**
	 * 中文数字
	 * */
	public static String[] chnNumChar = { "零","一","二","三","四","五","六","七","八","九"};
	public static char[] chnNumChinese = {'零','一','二','三','四','五','六','七','八','九'};
	/**
	 * Units for each four-digit group, from the lowest group upward. chnUnitChar holds the place
	 * units inside one group.
	 */
	public static String[] chnUnitSection = {"","万","亿","万亿"};
	public static String[] chnUnitChar = {"","十","百","千"};

	//转换算法
	public static String number2Chinese(int num) {
		if (num == 0) {
			return "零";
		}
		int index = 0;
		boolean needZero = false;
		String All = new String();
		String chineseNum = new String();
		String strIns=new String();

		// Groups of four digits are taken from the lowest first, and each group's text is put in
		// front of the text built so far. needZero records that the group just done was between 1
		// and 999, so a "零" goes in front of it before the next higher group is added. For
		// example, 10005 becomes "五", then "零五", then "一万零五". A negative number skips the loop and
		// returns an empty string.
		while (num > 0) {
			int section = num % 10000;

			if (needZero) {
				All =chnNumChar[0]+All;
			}

			chineseNum = sectionTOChinese(section,chineseNum);
			if(section != 0){
				strIns = chnUnitSection[index];
				chineseNum += strIns;
			} else {
				strIns = chnUnitSection[0];
				chineseNum =strIns + chineseNum;
			}


			All =chineseNum + All;
			chineseNum = "";
			needZero = (section < 1000) && (section > 0);

			num = num / 10000;
			index++;
		}
		// A leading "一十" is shortened to "十", so 12 reads "十二".
		if (All.startsWith("一十"))
			All = All.substring(1);
		return All;
	}



	private static String sectionTOChinese(int section,String chineseNum) {
		int index = 0;
		boolean zero = true;
		String strIns = new String();
		// Digits are taken from least to most significant. zero starts true, so trailing zeros add
		// nothing, and a run of inner zeros adds a single "零". For example, 1020 builds "二十", then
		// "零二十", then "一千零二十".
		while (section > 0) {
			int v = section % 10;
			if (v == 0) {
				if (!zero) {
					zero = true;
					chineseNum =chnNumChar[0]+chineseNum;
				}
			} else {
				zero = false;
				strIns = chnNumChar[v];
				strIns += chnUnitChar[index];
				chineseNum =strIns+chineseNum;
			}
			index++;
			section = section / 10;
		}
		return chineseNum;
	}


	/**
	 * 中文数字转阿拉伯数字 算法
	 */
	public static int chinese2Number(String chinese) {
		// The leading "一" is restored so that "十五" parses like "一十五". The 零 characters are then
		// removed and the text is split at 亿 and 万. For example, "一万零五" becomes "一万五", which gives
		// 1 * 10000 + 5 = 10005.
		if (chinese.startsWith("十")) {
			chinese = "一" + chinese;
		}
		String yiPart = new String();
		String wanPart = new String();
		String restPart = new String();
		int k = 0;
		boolean dealflag = true;
		for (int i = 0; i < chinese.length(); i++) {
			if ('零' == chinese.charAt(i)) {
				chinese = chinese.substring(0, i) + chinese.substring(i + 1);
			}
		}
		String chineseNum = chinese;
		for (int i = 0; i < chineseNum.length(); i++) {
			if (chineseNum.charAt(i) == '亿') {
				yiPart = chineseNum.substring(0, i);
				restPart = chineseNum.substring(i + 1);
				k = i + 1;
				dealflag = false;
			}
			if (chineseNum.charAt(i) == '万') {
				wanPart = chineseNum.substring(k, i);
				restPart = chinese.substring(i + 1);
				dealflag = false;
			}
		}
		if (dealflag) {
			restPart = chineseNum;
		}
		int result = sectionChinese(yiPart) * 100000000
					+ sectionChinese(wanPart) * 10000
					+ sectionChinese(restPart);
		return result;
	}

	private static int sectionChinese(String chinese) {
		int v = 0;
		int value = 0;
		int sectionNum = 0;
		for (int i = 0; i < chinese.length(); i++) {
			// Each digit is held until the unit after it multiplies it into value. A digit in last
			// position is added directly. For example, "三百二十五" gives 300, then 320, then 325. A
			// character with no key in intList, such as 万, makes the null unboxing throw
			// NullPointerException.
			v = (Integer) (intList.get(chinese.charAt(i)));
			if (v == 10 || v == 100 || v == 1000) {
				sectionNum *= v;
				value += sectionNum;
			} else if (i == chinese.length() - 1) {
				value += v;
			} else {
				sectionNum = v;
			}
		}
		return value;
	}

	/**
	 * Keys are boxed Character values, not Strings, so lookups must use charAt results. The static
	 * block below fills it and depends on the digit arrays being initialized first, because static
	 * initializers run in textual order.
	 */
	public static HashMap intList = new HashMap();

	static {
		for (int i = 0; i < chnNumChar.length; i++) {
			intList.put(chnNumChinese[i], i);
		}
		intList.put('十', 10);
		intList.put('百', 100);
		intList.put('千', 1000);
	}

	//获取个位
	public static int geWei(int num){
		// Taking the absolute value makes negative inputs give positive digits. For example,
		// shiWei(-1234) works out as -34 / 10 = -3, which becomes 3.
		return Math.abs(num % 10);
	}

	//获取十位
	public static int shiWei(int num){
		return Math.abs((num % 100)/10);
	}

	//获取百位
	public static int baiWei(int num){
		return Math.abs((num % 1000)/100);
	}

	//获取千位
	public static int qianWei(int num){
		return Math.abs((num % 10000)/1000);
	}

	//获取万位
	public static int wanWei(int num){
		return Math.abs((num % 100000)/10000);
	}

	//获取十万位
	public static int shiWanWei(int num){
		return Math.abs((num % 1000000)/100000);
	}

	//获取百万位
	public static int baiWanWei(int num){
		return Math.abs((num % 10000000)/1000000);
	}

	//获取千万位
	public static int qianWanWei(int num){
		return Math.abs((num % 100000000)/10000000);
	}

}
