package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika;

/**
 * Member benefit card summary; expireDay is an int count of days, and hadCard false means no card.
 */
public class Bean_Member_quanyika_info {
/**
 * "memberCard": {
 "cardId": "5f104d8a46ab47deaec4da8dff",
 "cardName": "员工卡",
 "cardNo" : "1632206206678",
 "cardPicUrl": "/media/img/2017/11/08/5f104d8a46ab47deaec4da8dff44f6fe.jpg",
 "hadCard": true,
 "expireDay": 12
 }
 */

    public String cardId;
    public String cardName;
    public String cardNo;
    public String cardPicUrl;
    public int expireDay;
    public boolean hadCard;  //true是有 false没
}
