/*
 * One archive import row, bound to sheet columns by Excel header text, so a renamed header stops
 * that field being read.
 */
package com.zenrelix.contract.model.oafile;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.List;

/**
 * 档案导入行
 */
@Data
public class FileImportVO {
    /**
     * Declared as a column so rejected rows written back to a sheet show their reason.
     */
    @Excel(name = "失败原因")
    private String errMsg;

    @Excel(name = "类型")
    private String choseType;
    @Excel(name = "公司")
    private String companyId;
    @Excel(name = "部门")
    private String departmentId;
    @Excel(name = "归档类型")
    private String recordStatus;
    @Excel(name = "档案名称")
    private String fileName;
    @Excel(name = "档案编码")
    private String fileCode;
    @Excel(name = "保密级别")
    private String secrecyLevel;
    @Excel(name = "人员状态")
    private String perState;
    @Excel(name = "归档编码")
    private String subitemCode;
    @Excel(name = "归档名称")
    private String recordSubitemName;
    @Excel(name = "形态")
    private String subitemType;
    @Excel(name = "归档状态")
    private String subitemStates;
    /**
     * The only numeric column; every other cell is read as text.
     */
    @Excel(name = "份数")
    private Integer number;
    @Excel(name = "备注")
    private String remark;

    //错误消息集合
    private List<String> errMsgList;
    /**
     * Not annotated, so the sheet mapping neither reads nor writes it.
     */
    private List<FileImportVO> list;
}
