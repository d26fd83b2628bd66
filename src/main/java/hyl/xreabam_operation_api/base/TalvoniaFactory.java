/*
 * Maps an app's project type string to its operation API singleton in two steps. The string switch
 * sets an index, and the index switch then calls that API's getInstance with the context and
 * config.
 */
package hyl.xreabam_operation_api.base;

import android.content.Context;
import android.text.TextUtils;

import hyl.xreabam_operation_api.admin_assistant.AdminAssistant_API;
import hyl.xreabam_operation_api.boss.Boss_API;
import hyl.xreabam_operation_api.daily_work.DailyWork_API;
import hyl.xreabam_operation_api.member_check.MemberCheck_API;
import hyl.xreabam_operation_api.picker.Picker_API;
import hyl.xreabam_operation_api.store_management.StoreManagement_API;


public class TalvoniaFactory {

    public static TalvoniaOperationAPI getOperationApi(Context context, String customerType, TalvoniaConfig config) {

        // Checked first because switching on a null String throws NullPointerException;
        // TextUtils.isEmpty covers both null and empty.
        if (TextUtils.isEmpty(customerType)) {
            return null;
        }
        // Stays -1 when no string case matches, for example for Project_TYPE_ZYXC, which then
        // reaches default and yields null.
        int swInt = -1;
        switch (customerType) {
            case TalvoniaConstants.Project_TYPE_Picker_SAP_TryShopping:
                swInt = 1;
                break;
            case TalvoniaConstants.Project_TYPE_Picker:
                swInt = 0;
                break;
            case TalvoniaConstants.Project_TYPE_MemberCheck:
                swInt = 2;
                break;
            case TalvoniaConstants.Project_TYPE_DailyWork:
                swInt = 3;
                break;
            case TalvoniaConstants.Project_TYPE_AdminAssistant:
                swInt = 4;
                break;
            case TalvoniaConstants.Project_TYPE_Boss:
                swInt = 5;
                break;
            case TalvoniaConstants.Project_TYPE_TryShopping:
                swInt = 6;
                break;
        }
        switch (swInt) {
            // The index does not follow the string order: Project_TYPE_Picker gives 0 and
            // StoreManagement_API, while Project_TYPE_Picker_SAP_TryShopping gives 1 and
            // Picker_API.
            case 0:
                return StoreManagement_API.getInstance(context, config);
            case 1:
                return Picker_API.getInstance(context, config);
            case 2:
                return MemberCheck_API.getInstance(context, config);
            case 3:
                return DailyWork_API.getInstance(context, config);
            case 4:
                return AdminAssistant_API.getInstance(context, config);
            case 5:
                return Boss_API.getInstance(context, config);

            // A null return leaves TalvoniaApplication.talvoniaOperationAPI null, so callers must
            // check it.
            default:
                return null;
        }

    }
}
