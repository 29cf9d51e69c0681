package com.zenrelix.oa.model.oafilerecord;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 档案记录查询条件
 */
@Data
public class OaFileRecordPagination extends Pagination {

    /** 归档编码 */
    private String fileCode;
    /** 归档名称 */
    private String fileName;
    /** 归档类型 */
    private String choseType;
    /** 档案状态 */
    private String recordStatus;
    /** 菜单id */
    private String menuId;
}
