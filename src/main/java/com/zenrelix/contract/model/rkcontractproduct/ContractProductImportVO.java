/*
 * One contract-product import row, matched to sheet columns by header text.
 */
package com.zenrelix.contract.model.rkcontractproduct;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.List;

/**
 * 合同产品导入行
 */
@Data
public class ContractProductImportVO {
    @Excel(name = "失败原因")
    private String errMsg;

    @Excel(name = "合同编码")
    private String contractCode;
    @Excel(name = "合同名称")
    private String contractName;
    @Excel(name = "产品名称")
    private String productName;
    @Excel(name = "产品版本")
    private String productVersionName;
    /**
     * Quantity arrives as text and needs parsing before use.
     */
    @Excel(name = "数量")
    private String num;

    //错误消息集合
    private List<String> errMsgList;
    /**
     * No Excel annotation, so the sheet mapping ignores it.
     */
    private List<Object> list;
}
