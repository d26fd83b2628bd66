package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

/**
 * One cart line group. itemKey joins the item id and the spec id, so the same item in two specs
 * yields two entries.
 */
public  class Bean_MapKey{
	//商品主键ID，商品ID+规格ID
	public String itemKey;// 商品主键ID，商品ID+规格IDstring

	//0 加入购物车 1立即购买
	public int shopCartItemType;//	0 加入购物车 1立即购买int

	//默认选中状态 1 选择2未选择
	public int selectedStatus;//默认选中状态 1 选择2未选择int

	//数量
	public double quantity;//数量number

	//赠品，contek同一结构
	public List<Bean_DataLine_SearchGood2> giftProductSet; //赠品，contek同一结构arrary

	//换购商品接口，contek同一结构
	public List<Bean_DataLine_SearchGood2> additionalItemProductSet; //换购商品接口，contek同一结构arrary

	//优惠券arrary
	public List<Bean_GiveCoupons> giveCoupons;

	//积分
	public double giveIntegral;//积分number

	//优惠价格
	public double discouAmount; //优惠价格number

	public Bean_Staff staff; //导购员Object

	public String remark; //备注

	//购物车id主商品设购数量
	public double mainProductQuantity;//购物车id主商品设购数量number

	//规格id
	public String mainSpecId;//规格idstring

	//商品列表
	public List<Bean_DataLine_SearchGood2> productSet; //商品列表arrary

	//商品组合选中的购买总金额（商品总金额-后台优惠金额-标签优惠总额-手动和手铐一折优惠（折扣金额+一折固定金额）+活动优惠总额）
	public double dealPriceAmount;//商品组合选中的购买总金额（商品总金额-后台优惠金额-标签优惠总额-手动和手铐一折优惠（折扣金额+一折固定金额）+活动优惠总额）number

	//标签总额
	public double labelPriceAmount;//标签总额number

	//商品原价
	public double salePriceAmount;//商品原价number

	public Bean_RebatesReward rebatesReward;//	返利对象Object

	public Bean_ItemPromotion itemPromotion; //商品活动Object

	public Bean_CustomDiscount customDiscount; // 手工一折Object

	//总数量
	public double totalQuantity;//总数量number
}
