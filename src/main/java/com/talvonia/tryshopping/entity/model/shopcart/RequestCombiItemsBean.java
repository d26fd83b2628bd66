package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class RequestCombiItemsBean implements Serializable {
}
