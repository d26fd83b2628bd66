package hyl.xgreendao_database.member_check;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import member_check.greendao.bean.OfflineCheckResult;
import member_check.greendao.bean.OfflinePlan;

/**
 * 离线检查数据的本地数据库(SQLite): 检查方案 OFFLINE_PLAN 和检查结果 OFFLINE_CHECK_RESULT
 */
public class MemberCheck_DB_API extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static final String T_PLAN = "OFFLINE_PLAN";
    private static final String T_RESULT = "OFFLINE_CHECK_RESULT";

    private static MemberCheck_DB_API db_api;

    private MemberCheck_DB_API(Context context, String databaseName) {
        super(context.getApplicationContext(), databaseName, null, VERSION);
    }

    public static synchronized MemberCheck_DB_API getInstance(Context context, String databaseName) {
        if (db_api == null) {
            db_api = new MemberCheck_DB_API(context, databaseName);
        }
        return db_api;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_PLAN + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, checkResultName TEXT, checkResultCode TEXT, qCodeListStr TEXT, checkResultStr TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_RESULT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, groupId TEXT, imgList_json TEXT, questionList_json TEXT, reportName TEXT, reportResult TEXT, reportDate TEXT, isUpload TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /*---------------------------------- 检查结果 ----------------------------------*/

    private static ContentValues values(OfflineCheckResult r) {
        ContentValues v = new ContentValues();
        v.put("uuid", r.uuid);
        v.put("groupId", r.groupId);
        v.put("imgList_json", r.imgList_json);
        v.put("questionList_json", r.questionList_json);
        v.put("reportName", r.reportName);
        v.put("reportResult", r.reportResult);
        v.put("reportDate", r.reportDate);
        v.put("isUpload", r.isUpload);
        return v;
    }

    public void add(OfflineCheckResult result) {
        result.id = getWritableDatabase().insert(T_RESULT, null, values(result));
    }

    public void update(OfflineCheckResult result) {
        if (result.id != null) {
            getWritableDatabase().update(T_RESULT, values(result), "_id = ?", new String[]{String.valueOf(result.id)});
        } else {
            getWritableDatabase().update(T_RESULT, values(result), "uuid = ?", new String[]{result.uuid});
        }
    }

    public void delete(OfflineCheckResult result) {
        if (result.id != null) {
            getWritableDatabase().delete(T_RESULT, "_id = ?", new String[]{String.valueOf(result.id)});
        } else {
            getWritableDatabase().delete(T_RESULT, "uuid = ?", new String[]{result.uuid});
        }
    }

    public List<OfflineCheckResult> findAllOfflineCheckResultFilterByGroupId(String groupId) {
        return findAllOfflineCheckResultFilterByCondition(groupId, null);
    }

    /**
     * @param isUpload null 时不按是否上传过滤
     */
    public List<OfflineCheckResult> findAllOfflineCheckResultFilterByCondition(String groupId, String isUpload) {
        String where = "groupId = ?";
        String[] args = new String[]{groupId == null ? "" : groupId};
        if (isUpload != null) {
            where += " AND isUpload = ?";
            args = new String[]{args[0], isUpload};
        }
        List<OfflineCheckResult> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(T_RESULT, null, where, args, null, null, "_id")) {
            while (c.moveToNext()) {
                OfflineCheckResult r = new OfflineCheckResult();
                r.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                r.uuid = c.getString(c.getColumnIndexOrThrow("uuid"));
                r.groupId = c.getString(c.getColumnIndexOrThrow("groupId"));
                r.imgList_json = c.getString(c.getColumnIndexOrThrow("imgList_json"));
                r.questionList_json = c.getString(c.getColumnIndexOrThrow("questionList_json"));
                r.reportName = c.getString(c.getColumnIndexOrThrow("reportName"));
                r.reportResult = c.getString(c.getColumnIndexOrThrow("reportResult"));
                r.reportDate = c.getString(c.getColumnIndexOrThrow("reportDate"));
                r.isUpload = c.getString(c.getColumnIndexOrThrow("isUpload"));
                list.add(r);
            }
        }
        return list;
    }

    /*---------------------------------- 检查方案 ----------------------------------*/

    public void addAllOfflinePlan(List<OfflinePlan> planList) {
        if (planList == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (OfflinePlan p : planList) {
                ContentValues v = new ContentValues();
                v.put("checkResultName", p.checkResultName);
                v.put("checkResultCode", p.checkResultCode);
                v.put("qCodeListStr", p.qCodeListStr);
                v.put("checkResultStr", p.checkResultStr);
                p.id = db.insert(T_PLAN, null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAllOfflinePlan() {
        getWritableDatabase().delete(T_PLAN, null, null);
    }

    /**
     * 问题编码组合为 qCode 的方案, 没有时返回 null
     */
    public OfflinePlan findOfflinePlanFilterByQCode(String qCode) {
        try (Cursor c = getReadableDatabase().query(T_PLAN, null, "qCodeListStr = ?", new String[]{qCode == null ? "" : qCode}, null, null, "_id", "1")) {
            if (c.moveToFirst()) {
                OfflinePlan p = new OfflinePlan();
                p.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                p.checkResultName = c.getString(c.getColumnIndexOrThrow("checkResultName"));
                p.checkResultCode = c.getString(c.getColumnIndexOrThrow("checkResultCode"));
                p.qCodeListStr = c.getString(c.getColumnIndexOrThrow("qCodeListStr"));
                p.checkResultStr = c.getString(c.getColumnIndexOrThrow("checkResultStr"));
                return p;
            }
        }
        return null;
    }
}
