/*
 * Parses a JSON string into an instance of a given class with Gson, then fills in the fields the
 * JSON left null. jsonFilterNull parses the text and builds a second instance with the no-argument
 * constructor, so field initializers act as defaults. It then passes both objects, with the parsed
 * object's declared fields, to setDefaultValueIfJsonNull, which writes into the parsed object in
 * place. One static Gson instance serves every call.
 */
package com.talvonia.tryshopping.util;

import com.google.gson.Gson;

import hyl.xsdk.sdk.api.android.utils.L;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class JsonFilterNull {
    private static Gson gson=new Gson();

    /**
     * 对json进行过滤：如果有null字段，则查找与对象中对应的默认值进行赋值
     * @param json
     * @param objClass
     * @return
     */
    public static Object jsonFilterNull(String json, Class objClass) {
        try{
            // Gson returns null for empty or null input, so the getClass call below throws and
            // control falls to the catch; for example, json "" yields a fresh objClass instance
            // rather than null.
            Object obj_DataFromJson = gson.fromJson(json, objClass);//简称为obj-json
            // Needs an accessible no-argument constructor; values set by field initializers here
            // become the preferred defaults.
            Object obj_default = objClass.newInstance();
            //反射获取 对象的成员变量
            Field[] fs_json = obj_DataFromJson.getClass().getDeclaredFields();
            setDefaultValueIfJsonNull(obj_DataFromJson, obj_default, fs_json);
            return obj_DataFromJson;
        }catch(Exception e){
            L.sdk(e);
            //保底：如果json转实体类异常，则重新new实体类
            try{
                return objClass.newInstance();
            }catch(Exception e_new){
                L.sdk(e_new);
                return null;
            }
        }
    }

    /**
     * @param obj_json		从json转换过来的对象，称为json-obj
     * @param obj_default	默认值对象
     * @param fs_json		json-obj的所有成员变量
     */
    private static void setDefaultValueIfJsonNull(Object obj_json, Object obj_default, Field[] fs_json){
        try{
            for(Field f : fs_json){
                f.setAccessible(true);//除去private修饰的影响
                //从成员变量中,取出值和名字
                String fieldName = f.getName();
                String fieldType = f.getType().getName();

                //通过反射对象获取方法和变量
                Object fieldValue = f.get(obj_json);
                //获取实体类中,默认值中对象对应的属性值
                Object fieldValue_default = f.get(obj_default);

                // Primitive fields can never read as null, so only reference-typed fields reach
                // the replacement logic.
                if (fieldValue == null) {
                    if(fieldValue_default!=null){
                        // The default object's reference is assigned as is, so a mutable default
                        // such as a list is the very instance the default object held.
                        f.set(obj_json, fieldValue_default);
                    }else{
                        // Types are matched by exact equality, so a field declared as ArrayList or
                        // Collection does not count as List; such fields, Date, and any type not
                        // listed stay null.
                        if (f.getType().equals(List.class)) {
                            f.set(obj_json, new ArrayList());
                        } else if (f.getType().equals(Set.class)) {
                            // A TreeSet keeps its elements sorted, so anything added later must be
                            // mutually comparable.
                            f.set(obj_json, new TreeSet());
                        } else if (f.getType().equals(Map.class)) {
                            f.set(obj_json, new HashMap());
                        } else if (f.getType().equals(Byte.class)) {
                            f.set(obj_json, (byte) 0);
                        } else if (f.getType().equals(Character.class)) {
                            f.set(obj_json, (char) 0);
                        } else if (f.getType().equals(Short.class)) {
                            f.set(obj_json, (short) 0);
                        } else if (f.getType().equals(Integer.class)) {
                            f.set(obj_json, 0);
                        } else if (f.getType().equals(Float.class)) {
                            f.set(obj_json, 0f);
                        } else if (f.getType().equals(Double.class)) {
                            f.set(obj_json, 0d);
                        } else if (f.getType().equals(Long.class)) {
                            f.set(obj_json, 0l);
                        } else if (f.getType().equals(String.class)) {
                            f.set(obj_json, "");
                        } else if (f.getType().equals(Boolean.class)) {
                            f.set(obj_json, false);
                        } else if (f.getType().equals(Date.class)) {
                        }
                    }
                }

            }
        }catch(Exception e){
            // An exception here ends the loop, so fields after the failing one keep their null,
            // while jsonFilterNull still returns the partly filled object.
            L.sdk(e);
        }

    }
}
