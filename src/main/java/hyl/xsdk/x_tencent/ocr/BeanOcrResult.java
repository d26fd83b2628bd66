package hyl.xsdk.x_tencent.ocr;

/**
 * Flat holder for one OCR response; only the fields matching the recognized card type get filled,
 * the rest stay null. isSucceed starts false until a success is recorded.
 */
public class BeanOcrResult {
    public boolean isSucceed = false;
    public String errorCode;
    public String errorMsg;
    public String result;
    public String BankInfo; //银行卡头部信息
    public String CardNo;
    public String Name;
    public String Sex;     //性别
    public String Nation;  //民族
    public String Birth;  //生日
    public String Address;  //地址
    public String CarNumber;  //车牌号
    public String CarVin;  //车架号
    public String IdNum; //身份证号
    public String Authority; //身份证签发机关
    public String ValidDate; //身份证有效期
    public String Type; //身份证正反面类型

    public String AdvancedInfo; //身份证照片处理信息
    public String Base64Image; //裁剪后的人像照片
}
