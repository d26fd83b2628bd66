/*
 * Builds the text command fragments for a label printer page. Each fragment is a string of
 * CRLF-ended lines with its numeric arguments written in decimal, and most of the builders also
 * log it under the tag "zmg". label_set_page returns the header line starting with "!", and
 * label_print returns the closing PRINT line; the box, line, barcode, QR, text, reverse-area,
 * watermark and graphic fragments carry neither. Bitmaps become rows of 1-bit pixels packed MSB
 * first and written as two uppercase hex digits per byte, through bmp2str_new for graphics and
 * bmp2str for the thinned watermark pattern. The static byte buffer filled by buf_write is the
 * only shared state, and no string builder touches it.
 */
package com.mellalix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.IntBuffer;

public class LabelPrint {
	
	/**
	 * Shared 8192-byte store that buf_write fills from the front; no method here reads or clears
	 * it.
	 */
	public static byte[] LabelBuf = new byte[8192];
	/**
	 * Bytes already stored, and the offset where the next buf_write copy starts.
	 */
	public static int LabelDataSize = 0;
    /**
     * Appends only if the whole chunk fits: with 8000 stored, a 200-byte write would reach 8200 >
     * 8192, so nothing is copied and the size stays the same.
     */
    public static void buf_write(byte[] buf, int len, int timeout)
	{
		int i;
		if (LabelDataSize + len <= 8192)
		{
			for (i=0; i<len; i++)
				LabelBuf[LabelDataSize+i] = buf[i];
			LabelDataSize += len;
		}
		
	}	

    /**
     * For wd 576 and ht 400 this gives "! 0 200 200 400 1" and then "PAGE-WIDTH 576".
     */
    public static String label_set_page(int wd, int ht)
    {
        String ret= "";
        ret += "! 0 200 200 "+ht + " "+"1\r\nPAGE-WIDTH "+wd+"\r\n";
        Log.i("zmg", ret);
        return ret;
    }

    /**
     * th is the first parameter but is written last, so (2, 10, 20, 300, 120) gives "BOX 10 20 300
     * 120 2".
     */
    public static String label_put_box(int th, int x0, int y0, int x1, int y1)
    {
        String ret = "";
        ret += "BOX "+x0+ " "+y0 + " "+x1+" "+y1+" "+th+"\r\n";
        Log.i("zmg", ret);
        return ret;
    }
	 public static String label_print(int iPrintCount, int position)
	    {
		int cc = 0;
		
		// Only counts 0 to 2 are copied; any other value, such as 5, leaves cc at 0.
		switch (iPrintCount)
		{
		case 0: cc = 0; break;
		case 1: cc = 1; break;
		case 2: cc = 2; break;
		}

		String ret = "";
		// Position 1 inserts a FORM line between PR and PRINT.
		if (position == 1)
			ret += "PR "+cc+"\r\nFORM"+"\r\n"+"PRINT"+"\r\n";
		else
			ret += "PR "+cc+"\r\nPRINT"+"\r\n";
        Log.i("zmg", ret);
        return ret;
	    }
    public static String label_put_lines(int th, int x0, int y0, int x1, int y1)
    {
        String ret = "";
        ret += "LINE "+x0+" "+y0+" "+x1 + " "+y1 + " " + th+"\r\n";
        Log.i("zmg", ret);
        return ret;
    }

    public static String label_put_barcode(int x0, int y0, String content,
                                           int bpp, int hor, int align, int ht)
    {
        String ret = "";
        // A non-zero hor selects VB. The middle values are fixed, so x0 50, y0 30, hor 0 and ht 80
        // give "B 128 1 2 80 50 30" followed by the content.
        ret += hor!=0?"VB":"B";
        ret += " 128 1 2 " + ht + " " + x0 +" " +y0+" "+ content+"\r\n";
        
        Log.i("zmg", ret);
        return ret;
    }
    public static String label_put_drawBarCode ( int halfBaseWidth, int Ratio, int height, int xPos, int yPos , String data) {
		String ret = "";
		ret += "B";
		ret= ret+ " 128 "+halfBaseWidth+ " "+Ratio+" "+ height+ " "+xPos+" "+yPos+ " "+ data+"\r\n";
		Log.i("zmg", ret);
		return ret;
	}
	 
    public static String label_put_drawBarCode(int x0, int y0,String content, int bpp, int hor, int align, boolean vertical) {
		String ret = "";
		ret  += vertical ? "VB":"B";
		String ccc= "128";
		// bpp 0 to 7 picks the symbology name; any other value keeps "128", the same as bpp 1.
		if(bpp ==0) {
			ccc ="39";
		
		}else if(bpp ==1) {
			ccc = "128";
		}else if (bpp ==2) {
			ccc ="93";
		}else if(bpp == 3) {
			ccc= "CODABAR";
		}else if(bpp ==4) {
			ccc ="EAN8";
		}else if(bpp ==5) {
			ccc="EAN13";
		}else if (bpp ==6) {
			ccc = "UPCA";
		}else if(bpp ==7) {
			ccc="UPCE";
		}
		
		// Compared with the overload above, hor fills the halfBaseWidth slot, a fixed 0 the Ratio
		// slot and align the height slot.
		ret = ret+ " "+ccc+" "+hor+" 0 "+ align+" "+x0+" "+y0+ " "+ content+"\r\n";
		Log.i("zmg", ret);
		return ret; //B 39 6 0 100 50 30 0123456789
		
	}
	 public static String label_put_drawQrCode( int xPos, int yPos, int n, int u, String data, int isVertical) {
		String ret = "";
		ret+= isVertical !=0 ? "VB":"B";
		// For (10, 20, _, 6, "HELLO", 0) this gives "B QR 10 20 M 2 U 6", then "LA,HELLO", then
		// "ENDQR".
		ret += " QR "+xPos+" "+yPos+ " M 2 U "+ u +"\r\n";
		ret+= "LA,"+data + "\r\nENDQR\r\n";
		
        Log.i("zmg", ret);
        return ret;
		
	}

    public static  String label_put_text(int x0, int y0, String content,
                                         int fontNaID, int fontSzID, int rotate, int bold, int underline, int reverse)
    {
    	// TEXT <font> <size> <x> <y> <text>; rotated variants use T90 / T180 / T270
    	String type = "TEXT";
    	if(rotate==1)
    		type = "T90";
    	if(rotate==2)
    		type = "T180";
    	if(rotate==3)
    		type = "T270";
		// Underline, bold and reverse are emitted as raw ints on UT, SETBOLD and IT lines ahead of
		// the text, and no line after it sets them back.
		String ret = "UT "+underline+"\r\n"+"SETBOLD "+bold+"\r\n"+"IT "+reverse +"\r\n"+type
                +" "+fontNaID+" "+fontSzID+" "+x0+" "+y0+" "+content+"\r\n";
        Log.i("zmg", ret);
        return ret;
    }
public static  String prn_text(int bold, int fontNaID, int fontSzID, int x0,  int y0,String content) {
    	
    	String type = "TEXT";

		// Only the bold setting precedes the TEXT line here.
		String ret = "SETBOLD "+bold+"\r\n"+type
                +" "+fontNaID+" "+fontSzID+" "+x0+" "+y0+" "+content+"\r\n";
        Log.i("zmg", ret);
        return ret;
    }
	  public static String drawText( int xPos,  int yPos, String DataToWrite, int wScale,  int isVertical,  int isBold,  boolean isInverse, boolean isUnderLine  ) {
	    	String ret = "";
	    	String rot_str = "";
	    	// isVertical 0 to 3 chooses T, T90, T180 or T270; any other value leaves rot_str
	    	// empty, so the line starts with a space.
	    	switch(isVertical) {
	    		case 0:
	    			rot_str ="T";
	    			break;
	    		case 1:
	    			rot_str = "T90";
	    			break;
	    		case 2:
	    			rot_str = "T180";
	    			break;
	    		case 3:
	    			rot_str = "T270";
	    			break;
	    	}
	    	int s =0 ;
	    	// Unlisted wScale values keep font 24 with size 0, the same as wScale 2; wScale 5 with
	    	// isVertical 0 gives "T 55 33" followed by the position and the text.
	    	int frm =24;
	    	if(wScale ==20) {
	    		frm=20;
	    		s=0;
	    	}else if(wScale ==1) {
	    		frm =55;
	    		s=0;
	    	}else if(wScale ==2) {
	    		frm =24;
	    		s=0;
	    	}else if(wScale ==3) {
	    		frm = 55;
	    		s=11;
	    	}else if (wScale ==4) {
	    		frm=24;
	    		s=11;
	    	}else if(wScale == 5) {
	    		frm=55;
	    		s=33;
	    	}else if(wScale ==6) {
	    		frm=24;
	    		s=22;
	    	}else if(wScale ==7) {
	    		frm = 55;
	    		s=77;
	    	}
	    	
	    	// Booleans are written as 1 or 0 in the order SETBOLD, IT, UT, and the result is not
	    	// logged.
	    	ret = "SETBOLD "+isBold +"\r\n"+"IT "+(isInverse ? 1:0)+"\r\n"+"UT "+(isUnderLine? 1:0)+"\r\n"+rot_str + " "+ frm+" "+
	    		s + " "+ xPos+ " "+yPos+ " "+ DataToWrite+"\r\n";
	    	
	    	return ret;

	    }
	  // wraps the text into lines that fit the given box
	  public static String drawText(int x_start,  int y_start,  int width,	 int height,	 
			   String str,  int font_Size, int hotate,
			 int  font_Style,  boolean underline,  boolean inverse ) {
			String ret = "";
			
			// A size code not listed keeps 24, the height of the font 24 that the one-line drawText
			// falls back to for it.
			int FONT_HEIGHT	= 24	;	
			// Codes match the wScale of the one-line drawText. FONT_HEIGHT is the square cell
			// assumed for each character, in the units of width and height.
			switch(font_Size) {
				
				case 2 :
					FONT_HEIGHT	= 24	;	
					break;
				case 1 :
					FONT_HEIGHT	= 16	;
					break;
				case 3: 
					FONT_HEIGHT=32;
					break;
				case 4:
					FONT_HEIGHT=48;
					break;
				case 5:
					FONT_HEIGHT=64;
					break;
				case 6:
					FONT_HEIGHT=96;
					break;
				case 7:
					FONT_HEIGHT=128;
					break;
				case 20:
					FONT_HEIGHT=20;
					break;
			}
			
			
			// Width 240 and height 72 at code 2 (24) give 10 characters per line and 3 lines.
			int X_SIZE = width/FONT_HEIGHT;
			int Y_SIZE = height/FONT_HEIGHT;
			int X_SIZE_TEMP = X_SIZE;//备份列数
			int len = 0;
			boolean flag = true;
			int a = str.length();
			int x =0;
			// A box exactly one line high gets the whole string on that line, however long it is.
			if (Y_SIZE == 1) {
				
				// font_Size maps to wScale, hotate to rotation and font_Style to bold, then
				// inverse and underline.
				ret += drawText(x_start,  y_start, str,font_Size,  hotate,
						   font_Style, inverse, underline);
			}else {
				int b = str.length();
				
				// len and X_SIZE both step by one, so substring(i, i+1) puts every character on
				// its own line regardless of Y_SIZE. At code 3 (32) the first line is at y_start +
				// 32 - 24 = y_start + 8.
				if (X_SIZE==1) {
					for (int i = 0; i < b; i++) {
						String s1 = str.substring(len, X_SIZE);
						ret += drawText(x_start,  y_start+(i+1)*FONT_HEIGHT-24,s1,font_Size,  hotate, font_Style,inverse,underline);
						len++;
						X_SIZE++;
						
					}
					
				}else {
					
					// The whole string fits on one line, so it is drawn once.
					if (X_SIZE-a>=0 &&flag==true){
						
						ret = drawText(x_start,  y_start, str,font_Size,  hotate,
								   font_Style, inverse, underline);
					}
					
					// Each pass draws characters len up to X_SIZE and moves both bounds on by one
					// line width, while a counts the characters still unplaced. Once the remainder
					// fits on one line it is drawn on the next line and the loop stops. For 25
					// characters, 10 per line and 3 lines, the lines are 0–9 at y_start, 10–19 at
					// +24 and 20–24 at +48. Characters left when the passes run out are not drawn.
					if (X_SIZE-a<0) {
						for (int i = 0; i < Y_SIZE; i++) {
							
							
							String s1 = str.substring(len, X_SIZE);
							ret += drawText(x_start,  y_start+(x++)*FONT_HEIGHT, s1,font_Size,  hotate,
									   font_Style, inverse, underline);
							len+=X_SIZE_TEMP;
							a=a-X_SIZE_TEMP;
							X_SIZE+=X_SIZE_TEMP;
							if (X_SIZE_TEMP-a>=0) {
								String s2=str.substring(len, str.length());
								ret += drawText(x_start,  y_start+(x++)*FONT_HEIGHT, s2,font_Size,  hotate,
										   font_Style, inverse, underline);
								break;
							}
						}
				}
					
			}
			}
			return ret;
			}

    
    public static String inverse(int x1, int y1, int x2, int y2, int size)
    {
        String ret = "";
        ret += "IL";
        int w = size;
        // A vertical span is rewritten as a horizontal one, so (10, 20, 10, 120, 30) gives "IL 10
        // 20 40 20 100". Otherwise the coordinates pass through and size is the width.
        if (x1 == x2)
        {
        	x2 = x1+size;
        	w = y2-y1;
        	y2 = y1;
        }
        	ret += " "+x1+" " + y1 + " " + x2 + " " + y2 + " " + w + "\r\n";
        Log.i("zmg", ret);
        return ret;
    }

    //water mark cmd
    public static String setWaterMark(int thres)
    {
        String ret = "";
        ret += "WATER-MARK  "+thres+"\r\n";
        Log.i("zmg", ret);
        return ret;
    }

    public static String drawGraphic(int startX, int startY, int width, int height, Bitmap map)
    {
        int aa;
        // Row width is rounded up to whole bytes: 100 pixels gives 13, matching bmp2str_new, so
        // the payload has 2 * 13 * height hex digits.
        aa = map.getWidth() % 8;
        if (aa == 0)
        {
        	aa = map.getWidth()/8;
        }
        else
        {
        	aa = (map.getWidth()/8+1);
        }
        String ret = "";
        ret += "EG "+ aa+ " "+map.getHeight() + " "+ startX + " "+ startY + " "+ bmp2str_new(map) + "\r\n";

        Log.i("zmg", ret);
        return  ret;
    }

     public static String drawWatermark(int startX, int startY, int width, int height, Bitmap map)
     {
    	 int aa;
          // Same byte count as drawGraphic; bmp2str also writes one byte per full group of 8
          // pixels plus one for any leftover pixels.
          aa = map.getWidth() % 8;
        if (aa == 0)
        {
        	aa = map.getWidth()/8;
        }
        else
        {
        	aa = (map.getWidth()/8+1);
        }


         String ret = "";
         // Like drawGraphic, this command ends with CRLF, but it uses the masked encoding from
         // bmp2str.
         ret += "EG "+ aa+ " "+map.getHeight() + " "+ startX + " "+ startY + " "+ bmp2str(map) + "\r\n";

        Log.i("zmg", ret);
        return  ret;
    }

    public static String drawWatermarkText(String content,int xx, int yy, int size)
    {
        int ht = 0;

        // Sizes 0 to 7 give 11 times the size; any other size gives 0.
        switch (size)
        {
        case 0:
            ht = 0;
            break;
        case 1:
            ht = 11;
            break;
        case 2:
            ht = 22;
            break;
        case 3:
            ht = 33;
            break;
        case 4:
            ht = 44;
            break;
        case 5:
            ht = 55;
            break;
        case 6:
            ht = 66;
            break;
        case 7:
            ht = 77;
            break;
        }

        String ret = "";
        // Bold, SETSP and WATERMARK are switched on around the font 24 text and set back to 0
        // after it.
        ret +="SETBOLD 1\r\n"+"SETSP 5\r\n"+"WATERMARK 1\r\n"+"TEXT 24 "+ht+ " "+xx +" "+yy + " "+ content+"\r\nWATERMARK 0\r\nSETSP 0\r\nSETBOLD 0\r\n";
        Log.i("zmg", ret);
        return ret;
    }
    
    public static String drawWatermarkText(String content,int xx, int yy, int width, int hight){
    	int ht = 0;
    	// Width 0 to 10 gives ten times its value, otherwise 0. Hight 0 to 10 is then added, so
    	// width 3 with hight 4 gives 34.
    	switch (width) {
		case 0:
			ht=0;
			break;
		case 1:
			ht=10;
			break;
		case 2:
			ht=20;
			break;
		case 3:
			ht=30;
			break;
		case 4:
			ht=40;
			break;
		case 5:
			ht=50;
			break;
		case 6:
			ht=60;
			break;
		case 7:
			ht=70;
			break;
		case 8:
			ht=80;
			break;
		case 9:
			ht=90;
			break;
		case 10:
			ht=100;
			break;
		}
		if (hight >= 0 && hight<=10) {
			ht = ht+hight;
		}
		String ret = "SETBOLD 1\r\n"+"SETSP 5\r\n"+"WATERMARK 1\r\n"+"TEXT 24 "+ht+" "+xx+" "+yy+" "+content+"\r\n"+"WATERMARK 0\r\n"+"SETSP 0\r\n"+"SETBOLD 0\r\n";
		Log.i("zmg", ret);
		return ret;
    }
    
    
    //change bmp to string
    @Deprecated
    private static String bmpstr(Bitmap bmp)
    {
    	String ret = "";
        int k, tmp;
        int n1, n2, n3, n4, n5, n6, n7, n8, aa;
        for (int i = 0; i < bmp.getHeight(); i++)
        {
            // aa is the count of pixels after the last full group of 8, each group being packed
            // leftmost pixel in the high bit.
            aa = bmp.getWidth() % 8;
            tmp = 0;
            for (int j = 0; j < bmp.getWidth()-aa; j = j + 8)
            {
                // Only a pixel equal to Color.WHITE (0xFFFFFFFF) counts as blank. Every other
                // colour, including light grey or transparent, is printed as a dot.
                if (bmp.getPixel(j + 0, i) == Color.WHITE) n1 = 0;
                else n1 = 128;
                if (bmp.getPixel(j + 1, i) == Color.WHITE) n2 = 0;
                else n2 = 64;
                if (bmp.getPixel(j + 2, i) == Color.WHITE) n3 = 0;
                else n3 = 32;
                if (bmp.getPixel(j + 3, i) == Color.WHITE) n4 = 0;
                else n4 = 16;
                if (bmp.getPixel(j + 4, i) == Color.WHITE) n5 = 0;
                else n5 = 8;
                if (bmp.getPixel(j + 5, i) == Color.WHITE) n6 = 0;
                else n6 = 4;
                if (bmp.getPixel(j + 6, i) == Color.WHITE) n7 = 0;
                else n7 = 2;
                if (bmp.getPixel(j + 7, i) == Color.WHITE) n8 = 0;
                else n8 = 1;
                tmp = n1 +n2 +n3 +n4 +n5 +n6 +n7 +n8;
                ret += int2String(((byte) (tmp&0xFF)));
            }

            // Leftover pixels are read from the right edge inward, so for width 10, pixel 9 takes
            // 0x80 and pixel 8 takes 0x40.
            if (aa >0) {
                tmp = 0;
                for (int j = 0; j < aa; j++)
                {
                    if ((bmp.getPixel(bmp.getWidth() - j-1, i)) == Color.WHITE)
                        k = 0;
                    else
                        k = (int) Math.pow(2.0, (7 - j));

                    tmp += k;
                }
                ret += int2String(((byte) (tmp & 0xFF)));
            }

        }
    	return ret;
    }
    
    private static String bmp2str_new(Bitmap bmp){ 
    	int w = bmp.getWidth(); 
    	int h = bmp.getHeight(); 
    	// The output array starts zeroed, so pad bits past the last pixel of a row stay clear.
    	int byteCountW = (w + 7) / 8; 
    	int[] bmpData = new int[w*h]; 
    	byte[] outData = new byte[byteCountW * h]; 
    	bmp.getPixels(bmpData, 0, w, 0, 0, w, h); 
    	for (int y = 0; y < h; y++) { 
    	for (int x = 0; x < w; x++) {
    	int curBmpIndex = y * w + x; 
    	int curOutIndex = byteCountW * y + x / 8; 
    	int curPixel = bmpData[curBmpIndex]; 
    	// Alpha is not read, so a fully transparent pixel with zero colour bits counts as dark.
    	int r = (curPixel >> 16) & 0xFF; 
    	int g = (curPixel >> 8) & 0xFF; 
    	int b = (curPixel >> 0) & 0xFF; 
    	// r = g = b = 128 gives (12800 + 50) / 100 = 128, which is not below 128, so mid grey
    	// stays blank.
    	int gray = (r * 30 + g * 59 + b * 11 + 50) / 100; 
    	if (gray < 128) { // dark pixel: set its bit, most significant bit first
    		outData[curOutIndex] |= (0x80>>(x%8));
    		} 
    	} 
    	} 
    	String strCmd = ""; 
    	for(int i=0; i< outData.length; i++){ 
    		strCmd += ByteToString(outData[i]); 
    		} 
    	return strCmd; 
    	} 
    
    private static String ByteToString(byte data){ 
		// Masking after the shift drops sign extension: (byte) 0xA5 is -91, -91 >> 4 is -6, and -6
		// & 0x0F is 10, giving "A5".
		byte d1 = (byte) ((data >> 4) & 0x0F); 
		byte d2 = (byte) (data & 0x0F); 
		return IntToHex(d1)+IntToHex(d2); 
		} 
    private static String IntToHex(byte data){ 
		String r=""; 
		// Values outside 0 to 15 log and return an empty string, but ByteToString's masking never
		// passes them.
		switch (data) {
		case 0x00: 
		case 0x01: 
		case 0x02: 
		case 0x03: 
		case 0x04: 
		case 0x05: 
		case 0x06: 
		case 0x07: 
		case 0x08: 
		case 0x09: 
		char ch = (char) (data+0x30); 
		r = Character.toString(ch); 
		break; 
		case 0x0A: 
			return "A"; 
		case 0x0B: 
			return "B"; 
		case 0x0C: 
			return "C"; 
		case 0x0D: 
			return "D"; 
		case 0x0E: 
			return "E"; 
		case 0x0F: 
			return "F"; 
		default: 
		Log.d("long", "ch is error "); 
		break; 
		} 
		return r; 
		} 
    
    
    
    private static String bmp2str(Bitmap bmp)
    {
    	String ret="";
        int k, tmp;
        int n1, n2, n3, n4, n5, n6, n7, n8, aa;
        for (int i = 0; i < bmp.getHeight(); i++)
        {
            aa = bmp.getWidth() % 8;
            tmp = 0;
            // Odd rows keep only the bits in 0x55, which are pixels 2, 4, 6 and 8 of each group,
            // so a fully dark byte gives "55". Even rows, row 0 included, are masked with 0 and
            // come out all "00".
            if (i%2 != 0){
            	for (int j = 0; j < bmp.getWidth()-aa; j = j + 8)
                {
                    if (bmp.getPixel(j + 0, i) == Color.WHITE) n1 = 0;
                    else n1 = 0x80;
                    if (bmp.getPixel(j + 1, i) == Color.WHITE) n2 = 0;
                    else n2 = 0x40;
                    if (bmp.getPixel(j + 2, i) == Color.WHITE) n3 = 0;
                    else n3 = 0x20;
                    if (bmp.getPixel(j + 3, i) == Color.WHITE) n4 = 0;
                    else n4 = 0x10;
                    if (bmp.getPixel(j + 4, i) == Color.WHITE) n5 = 0;
                    else n5 = 0x08;
                    if (bmp.getPixel(j + 5, i) == Color.WHITE) n6 = 0;
                    else n6 = 0x04;
                    if (bmp.getPixel(j + 6, i) == Color.WHITE) n7 = 0;
                    else n7 = 0x02;
                    if (bmp.getPixel(j + 7, i) == Color.WHITE) n8 = 0;
                    else n8 = 0x01;
                    tmp = n1 +n2 +n3 +n4 +n5 +n6 +n7 +n8;
                    ret += int2String(((byte) (tmp&0x55)));
                }

                if (aa >0) {
                    tmp = 0;
                    for (int j = 0; j < aa; j++)
                    {
                        // Unlike bmpstr, the leftover pixels keep left-to-right order, the first taking the highest bit.
                        if ((bmp.getPixel(bmp.getWidth() - aa + j, i)) == Color.WHITE)
                            k = 0;
                        else
                            k = (int) Math.pow(2.0, (7 - j));

                        tmp += k;
                    }
                    ret += int2String(((byte) (tmp & 0x55)));
                }            }
            else {
            	for (int j = 0; j < bmp.getWidth()-aa; j = j + 8)
                {
                    if (bmp.getPixel(j + 0, i) == Color.WHITE) n1 = 0;
                    else n1 = 0x80;
                    if (bmp.getPixel(j + 1, i) == Color.WHITE) n2 = 0;
                    else n2 = 0x40;
                    if (bmp.getPixel(j + 2, i) == Color.WHITE) n3 = 0;
                    else n3 = 0x20;
                    if (bmp.getPixel(j + 3, i) == Color.WHITE) n4 = 0;
                    else n4 = 0x10;
                    if (bmp.getPixel(j + 4, i) == Color.WHITE) n5 = 0;
                    else n5 = 0x08;
                    if (bmp.getPixel(j + 5, i) == Color.WHITE) n6 = 0;
                    else n6 = 0x04;
                    if (bmp.getPixel(j + 6, i) == Color.WHITE) n7 = 0;
                    else n7 = 0x02;
                    if (bmp.getPixel(j + 7, i) == Color.WHITE) n8 = 0;
                    else n8 = 0x01;
                    tmp = n1 +n2 +n3 +n4 +n5 +n6 +n7 +n8;
                    ret += int2String(((byte) (tmp&0)));
                }

                if (aa >0) {
                    tmp = 0;
                    for (int j = 0; j < aa; j++)
                    {
                        if ((bmp.getPixel(bmp.getWidth() - j-1, i)) == Color.WHITE)
                            k = 0;
                        else
                            k = (int) Math.pow(2.0, (7 - j));

                        tmp += k;
                    }
                    // Being masked to 0, this byte's right-to-left bit order has no effect.
                    ret += int2String(((byte) (tmp & 0)));
                }            }

        }
    	return ret;
    }
    public static String int2String(byte num) {
        byte bt1, bt2;
        // The byte widens to int before & 0xF0, so a negative input still yields a high nibble of
        // 0 to 15; 0x3C gives '3' and 'C'.
        bt1 = (byte) ((num & 0xF0) >> 4);
        bt2 = (byte) (num & 0x0F);
        if (bt1 >= 0 && bt1 <= 9) {
            bt1 = (byte) (bt1 | 0x30);

        }
        if (bt1 >= 10 && bt1 <= 15) {

            bt1 = (byte) (bt1 + 0x41 - 10);
        }

        if (bt2 >= 0 && bt2 <= 9) {
            bt2 = (byte) (bt2 | 0x30);
        }

        if (bt2 >= 10 && bt2 <= 15) {
            bt2 = (byte) (bt2 + 0x41 - 10);
        }
        byte[] bb = { bt1, bt2 };
        String retStr="";
        try {
			// The bytes are ASCII digits or letters, which GBK decodes unchanged; if the charset
			// is unavailable, the stack trace is printed and an empty string returned.
			retStr = new String(bb,"GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        return retStr;
    }


}
