/*
 * Fills View-typed fields carrying XView by looking up each viewId in the activity, the fragment
 * or a tagged insert view. It then hands the same object to XProxyUtils to attach click handlers,
 * so autoBindView binds fields first and listeners second with the same lookup arguments.
 */
package hyl.xsdk.sdk.api.android.utils.reflect;

import android.view.View;

import hyl.xsdk.sdk.api.android.utils.proxy.XProxyUtils;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;

import java.lang.reflect.Field;
import java.util.List;

//反射自动赋值控件
public class XBindViewUtils {
    public static void autoBindView(Object obj, XActivity activity, XFragment fragment, View... insertViews){
        autoSupportFieldBindView(obj, activity, fragment, insertViews);
        XProxyUtils.autoSupportMethodBindViewOnClickListener(obj, activity, fragment, insertViews);
    }

    //反射 自动binding属性注解
    private static void autoSupportFieldBindView(Object obj, XActivity activity, XFragment fragment, View... insertViews){
        List<Field> fields;
        // Identity checks choose where fields come from: when obj is the activity or fragment
        // itself, that framework class goes to XReflectUtils.getFields; any other object uses
        // getSelfFields.
        if(obj == activity){
            fields = XReflectUtils.getFields(obj, XActivity.class);
        }else if(obj == fragment){
            fields = XReflectUtils.getFields(obj, XFragment.class);
        }else {
            fields = XReflectUtils.getSelfFields(obj);
        }
        for(Field field : fields){
            Class<?> fieldInstance = XReflectUtils.getFieldType(field);
            boolean fieldBundleChild = XReflectUtils.isChildrenClass(fieldInstance, View.class);
            if(!fieldBundleChild){
                continue;
            }
            XView xViewAnnotation = XReflectUtils.getFieldAnnotation(field, XView.class);
            if(xViewAnnotation == null){
                continue;
            }
            int viewViewId = xViewAnnotation.viewId();
            int belongTo = xViewAnnotation.belongTo();
            // A viewId of 0 means no view is named, and the field is left alone.
            if(viewViewId == 0){
                continue;
            }
            View itemView = null;
            if(belongTo == 0){
                if(activity != null){
                    itemView = activity.getItemView(viewViewId);
                }else if(fragment != null){
                    itemView = fragment.getItemView(viewViewId);
                }
            }else{
                if(insertViews != null){
                    //按tag匹配插入的布局
                    for(View insertView : insertViews){
                        // Matching works as in the click binding: belongTo is compared as a string
                        // ignoring case, and only the first matching insert view's subtree is
                        // searched.
                        if(String.valueOf(belongTo).equalsIgnoreCase(String.valueOf(insertView.getTag() == null ? "" : insertView.getTag()))){
                            itemView = insertView.findViewById(viewViewId);
                            break;
                        }
                    }
                }
            }
            // A field whose view is not found keeps its current value rather than being set to
            // null.
            if(itemView != null){
                XReflectUtils.setFieldValue(field, obj, itemView);
            }
        }
    }
}
