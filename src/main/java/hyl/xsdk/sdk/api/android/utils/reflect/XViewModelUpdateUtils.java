/*
 * Copies annotated view-model field values into the views of an activity or fragment, then can
 * call a named method on the host's viewUpdateSupport object. updateVMSupportInsertView reads the
 * view model's own fields through XReflectUtils. For each XViewModel field it walks viewIds by
 * index, using the parallel annotation arrays to filter by host class name, to choose between an
 * inserted view and the host as the place to find the view, and to pick the method to call. Only
 * TextView targets have their text set; other view types are just logged. Both update*VM entry
 * points pass area 0, so no uiArea filtering applies.
 */
package hyl.xsdk.sdk.api.android.utils.reflect;

import android.view.View;
import android.widget.TextView;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;
import hyl.xsdk.sdk.framework.view.activity.XActivity;
import hyl.xsdk.sdk.framework.view.fragment.XFragment;
import hyl.xsdk.sdk.framework2.view.support.update.YActivityUIViewUpdateSupport;
import hyl.xsdk.sdk.framework2.view.support.update.YFragmentUIViewUpdateSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class XViewModelUpdateUtils {

    /**
     * Called without insertViews, the varargs parameter arrives as an empty array, so
     * inserted-view lookups find nothing.
     */
    public static void updateActivityVM(Object viewModel,XActivity activity){
        if(activity.insertViews == null) {
            updateVMSupportInsertView(viewModel, activity, null, 0);
        }else{
            updateVMSupportInsertView(viewModel, activity, null, 0,activity.insertViews);
        }
    }

    public static void updateFragmentVM(Object viewModel,XFragment fragment){
        if(fragment.insertViews == null) {
            updateVMSupportInsertView(viewModel, null, fragment, 0);
        }else {
            updateVMSupportInsertView(viewModel, null, fragment, 0,fragment.insertViews);
        }
    }

    /**
     * When both activity and fragment are given, the activity is used in every branch. Only fields
     * declared directly in the view model's class are scanned, not inherited ones.
     */
    public static void updateVMSupportInsertView(Object viewModel, XActivity activity, XFragment fragment,int uiArea, View... insertViews) {
        if (viewModel == null) return;
        List<Field> fields = XReflectUtils.getSelfFields(viewModel);
        for (Field field : fields) {
            XViewModel viewAnnotation = XReflectUtils.getFieldAnnotation(field, XViewModel.class);
            if (viewAnnotation == null) continue;
            int[] viewIds = viewAnnotation.viewIds();
            if(viewIds.length == 0) continue;//必须要有viewIds

            // A nonzero uiArea keeps only fields whose annotation names that same area; an area of
            // 0 from the caller keeps all fields.
            if (uiArea != 0) {
                int subViewArea = viewAnnotation.uiArea();
                if (uiArea != subViewArea) continue;
            }

            // Read once per field and shared by every viewId of that field.
            Object fieldValue = XReflectUtils.getFieldValue(field, viewModel);
            String[] belongActivityFragmentClassNames = viewAnnotation.belongActivityFragmentClassNames();
            int[] belongInsertViews = viewAnnotation.belongInsertViews();

            int size = viewIds.length;
            for (int i = 0; i < size; i++) {
                int viewId = viewIds[i];
                if (viewId ==0) continue;

                //ActivityFragmentClassName
                if (viewIds.length == belongActivityFragmentClassNames.length) {
                    String AFClassName = belongActivityFragmentClassNames[i];
                    if (activity != null) {
                        if (!activity.getClass().getSimpleName().equalsIgnoreCase(AFClassName)) {
                            continue;
                        }
                    }else if(fragment != null){
                        if(!fragment.getClass().getSimpleName().equalsIgnoreCase(AFClassName)){
                            continue;
                        }
                    }
                }

                View subView = null;
                // With a length mismatch or a 0 entry, the view comes from the host's getItemView.
                // Otherwise belongInsertViews[i] is compared as text with each inserted view's
                // tag, so a tag of Integer 5 or the string "5" both match 5, and the first
                // matching view is searched for viewId.
                if (viewIds.length != belongInsertViews.length) {
                    if (activity != null) {
                        subView = activity.getItemView(viewId);
                    }else if(fragment != null){
                        subView = fragment.getItemView(viewId);
                    }
                } else {
                    if (belongInsertViews[i] == 0) {
                        if (activity != null) {
                            subView = activity.getItemView(viewId);
                        }else if(fragment != null){
                            subView = fragment.getItemView(viewId);
                        }
                    } else {
                        if (insertViews != null) {
                            for (View insertView : insertViews) {
                                if(String.valueOf(belongInsertViews[i]).equalsIgnoreCase(String.valueOf(insertView.getTag()))){
                                    subView = insertView.findViewById(viewId);
                                    break;
                                }
                            }
                        }
                    }
                }

                if (subView != null) {
                    // A null field value is shown as the text "null".
                    if (subView instanceof TextView) {
                        ((TextView) subView).setText(String.valueOf(fieldValue));
                    } else {
                        L.sdk("---更新数据除TextView外暂不支持");
                    }
                }

                // This step runs even when no view was found, so the method call does not depend
                // on the text update.
                String[] methodNames = viewAnnotation.methodNames();
                if (viewIds.length == methodNames.length) {
                    String methodName = methodNames[i];
                    if (!XStringUtils.isEmpty(methodName)) {
                        //方法必须变量名viewUpdateSupport  YUIViewUpdateSupport<XActivity> YUIViewUpdateSupport<XFragment>
                        //仅支持0个参数/1个参数,约定方法的入参数就是本字段变量
                        Method viewUpdateMethod = null;
                        Field viewUpdateSupportField = null;
                        if (activity != null) {
                            // The field is searched on the host class and its superclasses, down
                            // to XActivity or XFragment, taking the first match by name.
                            viewUpdateSupportField = XReflectUtils.getField(activity, "viewUpdateSupport", XActivity.class);
                        } else if (fragment != null) {
                            viewUpdateSupportField = XReflectUtils.getField(fragment, "viewUpdateSupport", XFragment.class);
                        }
                        if (viewUpdateSupportField == null) {
                            L.sdk("---在activity/fragment中不存在viewUpdateSupport变量名");
                            continue;
                        }

                        // The field's declared type, not the runtime value, must be one of the two
                        // support types or a subtype of one.
                        if (!(XReflectUtils.isChildrenClass(XReflectUtils.getFieldType(viewUpdateSupportField), YActivityUIViewUpdateSupport.class)
                                || XReflectUtils.isChildrenClass(XReflectUtils.getFieldType(viewUpdateSupportField), YFragmentUIViewUpdateSupport.class))) {
                            L.sdk("---不是YUIViewUpdateSupport类型");
                            continue;
                        }
                        Object viewUpdateSupport = null;
                        if (activity != null) {
                            viewUpdateSupport = XReflectUtils.getFieldValue(viewUpdateSupportField, activity);
                        } else if (fragment != null) {
                            viewUpdateSupport = XReflectUtils.getFieldValue(viewUpdateSupportField, fragment);
                        }
                        if (viewUpdateSupport != null) {
                            if (activity != null) {
                                // The support object's own declared methods are always searched;
                                // its superclasses are searched only while they are XActivity or
                                // XFragment subtypes.
                                viewUpdateMethod = XReflectUtils.getMethod(viewUpdateSupport, methodName, XActivity.class);
                            } else if (fragment != null) {
                                viewUpdateMethod = XReflectUtils.getMethod(viewUpdateSupport, methodName, XFragment.class);
                            }
                            if (viewUpdateMethod == null) {
                                continue;
                            }


                            try {
                                Class<?>[] paramTypes = XReflectUtils.getMethodParameterType(viewUpdateMethod);
                                // A single parameter must be exactly the field's declared type, so
                                // a supertype such as Object, or Integer for an int field, is
                                // rejected and logged.
                                if (paramTypes == null || paramTypes.length == 0) {
                                    viewUpdateMethod.invoke(viewUpdateSupport);
                                } else if (paramTypes.length == 1) {
                                    Class fieldType = XReflectUtils.getFieldType(field);
                                    if (paramTypes[0] == fieldType) {
                                        viewUpdateMethod.invoke(viewUpdateSupport, fieldValue);
                                    } else {
                                        L.sdk("---调用的方法名:" + viewUpdateMethod.getName() + ",入参类型不对");
                                    }
                                } else {
                                    L.sdk("---调用的方法名:" + viewUpdateMethod.getName() + ",入参数量不对,0/1");
                                }
                            } catch (Exception e) {
                                L.sdk(e);
                            }
                        }
                    }
                }
            }


        }
    }

}
