package com.talvonia.tryshopping.entity.model.reserve;

import java.io.Serializable;

/**
 * File description: 商品项信息实体
 */
public class ReserveItemBean implements Serializable {
}
