/*
 * Holds a fragment class together with its arguments, so a fresh instance can be built when it is
 * needed. The constructor converts the argument map into a Bundle right away. instance() then
 * creates the fragment through its no-argument constructor, attaches that Bundle and returns null
 * if reflection fails.
 */
package com.talvonia.tryshopping.ui.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.Map;

import timber.log.Timber;

public class FragmentBodyLazy {

    private Bundle bundle;
    private Class<? extends Fragment> fragmentClass;

    public FragmentBodyLazy(Class<? extends Fragment> fragmentClass, Map<String, Object> arg) {
        this.fragmentClass = fragmentClass;
        this.bundle = toBundle(arg);
    }

    public Fragment instance() {
        try {
            // Each call builds a new fragment, and the fragment class needs an accessible
            // no-argument constructor.
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (InstantiationException e) {
            Timber.e(e, "");
        } catch (IllegalAccessException e) {
            Timber.e(e, "");
        }
        return null;
    }

    private Bundle toBundle(Map<String,Object> arg){
        Bundle bundle = new Bundle();
        // The order of the checks matters. A String matches CharSequence before Serializable, and
        // a boxed number matches its own type before Serializable. For example, {"id": 5, "name":
        // "a"} gives putInt("id", 5) and putCharSequence("name", "a"). A null value or a value of
        // any other type throws.
        for(Map.Entry<String, Object> entry : arg.entrySet()){
            String k = entry.getKey();
            Object v = entry.getValue();
            if(v instanceof Integer){
                bundle.putInt(k, (Integer) v);
            }else if(v instanceof Long){
                bundle.putLong(k, (Long) v);
            }else if(v instanceof CharSequence){
                bundle.putCharSequence(k, (CharSequence) v);
            }else if(v instanceof Float){
                bundle.putFloat(k, (Float) v);
            }else if(v instanceof Double){
                bundle.putDouble(k, (Double) v);
            }else if(v instanceof Short){
                bundle.putShort(k, (Short) v);
            }else if(v instanceof Boolean){
                bundle.putBoolean(k, (Boolean) v);
            }else if(v instanceof Serializable){
                bundle.putSerializable(k, (Serializable) v);
            }else if(v instanceof Bundle){
                bundle.putBundle(k, (Bundle) v);
            }else if(v instanceof Parcelable){
                bundle.putParcelable(k, (Parcelable) v);
            }else{
                throw new RuntimeException("不支持的参数>>>"+k);
            }
        }
        return bundle;
    }
}
