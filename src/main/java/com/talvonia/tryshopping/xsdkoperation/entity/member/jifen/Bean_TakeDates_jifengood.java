package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import java.io.Serializable;

/**
 * One selectable pickup date.
 */
public class Bean_TakeDates_jifengood implements Serializable{

    /**
     "takeDates": [
     {
     "takeDate": "2017-07-17",
     "takeTimeQuantums": "[{
     "name": "08点--09点",
     "beginTime": "08",
     "endTime": "09"
     }]",
     "showTakeDate": "今天 ( 周一 )"
     }
     */

    public String showTakeDate, takeDate, takeTimeQuantums;
}
