/*
 * Shared constants for the OA and HR modules: form-type keys grouped into department and staff
 * lists, fixed organisation ids, attendance numbers, attendance exception labels and leave-type
 * names.
 */
package com.zenrelix.hrms.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OaConstants {

    /**
     * Holds the same three keys as the OA_DEP constants below, so a new department form type has
     * to be added in both places. The list is neither final nor immutable, so any caller can add
     * to it or replace it at runtime.
     */
    public static List<String> DEP_FORM_TYPE = new ArrayList<>();

    static {
        DEP_FORM_TYPE.add("depAnnualTarget");//部门年度目标
        DEP_FORM_TYPE.add("depQuarterTarget");//部门季度目标
        DEP_FORM_TYPE.add("depPerformanceEvaluate");//部门绩效考核
    }

    /**
     * Mirrors the two OA_STAFF constants below and has the same mutability as the department list.
     */
    public static List<String> STAFF_FORM_TYPE = new ArrayList<>();
    static {
        STAFF_FORM_TYPE.add("staffQuarterTarget");//员工季度目标
        STAFF_FORM_TYPE.add("staffPerformanceEvaluate");//员工绩效考核
    }

    public static final String OA_DEPANNUALTARGET = "depAnnualTarget";//部门年度目标

    public static final String OA_DEPQUARTERTARGET = "depQuarterTarget";//部门季度目标

    public static final String OA_DEPPERFORMANCEEVALUATE = "depPerformanceEvaluate";//部门绩效考核

    public static final String OA_STAFFQUARTERTARGET = "staffQuarterTarget";//员工季度目标

    public static final String OA_STAFFPERFORMANCEEVALUATE = "staffPerformanceEvaluate";//员工绩效考核

    /**
     * These values are not final, so they can be reassigned at runtime.
     */
    public static String ATTENDENCE_SPECIAL_CROWED = "588654420393258565";

    public static Integer ATTENDANCE_RK = 21;

    public static Integer ATTENDANCE_MJ = 16;

    public static String RK_COMPANY_ID = "2";

    public static String MJ_COMPANY_ID = "9";

    public static String SH_COMPANY_ID = "14";

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throw
     * UnsupportedOperationException.
     */
    public static List<String> ZHIYI_COMPANY_IDS  = Arrays.asList(
            "620526376755138437", //1258现场运营
            "620526273323601797", //1622终端销售
            "766", //总经办
            "618095150010207557" //1259 客服
    );

    public static String ADDR_WRONG = "地点异常";

    public static String TIME_WRONG = "时间异常";

    public static String HOLIDAY_TYPE_NIANJIA = "年假";  //年假

    public static String HOLIDAY_TYPE_TIAOXIU = "调休假";
    public static String HOLIDAY_TYPE_TIAOXIUMJ = "米健调休假";

    public static String HOLIDAY_TYPE_TANQIN = "探亲假";

    public static String HOLIDAY_TYPE_YUER = "育儿假";

    public static String HOLIDAY_TYPE_QITA = "其他假";

}
