package com.zenrelix.constant;

import java.util.Map;

/**
 * 合同常量
 */
public class ContractConstant {

    /**
     * 合同类型(字典 contractType 的值) 对应的合同编号前缀；没有前缀的合同类型不能生成编号
     */
    public static final Map<String, String> contractTypeBillPre = Map.of("sale", "XS", "purchase", "CG", "service", "FW");
}
