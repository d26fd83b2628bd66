package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

/**
 * One car model that a part fits. Model and sub-model ids come as composite strings built from the
 * brand key, such as ALFROMIO_166_166.
 */
public class Bean_Autos_goodfixCar {

    /**
     * auto_params : [{"param_text":"1.6","year_text":"2007"}]
     * model_id : ALFROMIO_166_166
     * model_name : ALFA ROMIO
     * sub_id : ALFROMIO_166_ALFROMIO_166-.
     * sub_name : 1.6
     */

    public String model_id;
    public String model_name;
    public String sub_id;
    public String sub_name;
    /**
     * Each entry pairs a displacement with a year, so one model can list several years.
     */
    public List<Bean_AutoParams_goodFixCar> auto_params;
}
