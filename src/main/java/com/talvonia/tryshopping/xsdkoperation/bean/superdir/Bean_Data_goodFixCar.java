/*
 * One brand in the fits response, grouping the models under it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

public class Bean_Data_goodFixCar {

    /**
     * brand_id : ALFROMIO
     * brand_name : ALFA ROMIO
     * autos : [{"model_id":"ALFROMIO_166_166","model_name":"ALFA ROMIO","sub_id":"ALFROMIO_166_ALFROMIO_166-.","sub_name":"","auto_params":[{"param_text":"1.6","year_text":"2007"}]}]
     */

    public String brand_id;
    public String brand_name;
    /**
     * Each auto gives model and sub ids and names plus param/year text pairs.
     */
    public List<Bean_Autos_goodfixCar> autos;
}
