/*
 * Holds the rebate plan id, code and amount attached to a cart item through Bean_MapKey.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

public  class Bean_RebatesReward{
	public String rebatesRewardId;//返利方案Idstring
	public double rebatesRewardValue;//返利方案返利金额number
	public String rebatesRewardCode;//返利方案编码string
}
