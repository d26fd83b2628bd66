package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class TypesBean implements Serializable {
}
