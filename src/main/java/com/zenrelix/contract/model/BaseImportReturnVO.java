package com.zenrelix.contract.model;

import lombok.Data;

/**
 * 导入结果
 */
@Data
public class BaseImportReturnVO {

    /** 成功条数 */
    private int snum;

    /** 失败条数 */
    private int fnum;

    /** 结果类型 */
    private int resultType;
}
