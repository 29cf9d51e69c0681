package com.zenrelix.contract.utils;

/**
 * 合同常量
 */
public class Constants {
    /** 合同状态字典 */
    public static final String ENABLE_MARK_DICT_ID = "contractEnableMark";
    /** 合同类型字典 */
    public static final String CONTRACT_TYPE_DICT_ID = "contractType";
    /** 合同税率字典 */
    public static final String CONTRACT_TAX_RATE_DICT_ID = "contractRate";
    /** 合同级别字典 */
    public static final String CONTRACT_LEVEL_DICT_ID = "contractLevel";
    /** 收入类型字典 */
    public static final String CONTRACT_INCOME_TYPE_DICT_ID = "incomeType";
    /** 所属行业字典 */
    public static final String INDUSTRY_TYPE = "industryType";
    /** 付款方式字典 */
    public static final String PAYMENT_METHOD_TYPE = "paymentMethodType";
    /** 用章类型字典 */
    public static final String STAMP_TYPE_DICT_ID = "stampType";
    /** 归档位置字典 */
    public static final String ARCHIVELOCATION_DICT_ID = "archivedLocation";

    /** 档案借阅到期提醒消息编码 */
    public static final String fileBorrowDateMessage = "fileBorrowDateMessage";
    /** 档案催办消息编码 */
    public static final String filePressHandle = "filePressHandle";
    /** 档案归还提醒消息编码 */
    public static final String userReturnRemind = "userReturnRemind";
    /** 档案电子附件消息编码 */
    public static final String fileElectronic = "fileElectronic";
}
