package com.zenrelix.oa.model.oasealcompany;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 *
 * 印章单位信息 分页模型
 */
@Data
public class OaSealCompanyPaginationExportModel extends Pagination {
    /**
     * 关键字(全部、编码、名称)
     **/
    private String selectKey;
    /**
     * 查询格式
     **/
    private String json;
    /**
     * 数据类型(员工、部门、分组)
     **/
    private String dataType;
    /**
     * 创建人
     **/
    private String creatorUserId;
    /**
     * 创建时间
     **/
    private List<String> creatorTime;
    /**
     * 所属部门
     **/
    private String deptId;
    /**
     * 公司名称
     **/
    private String companyName;
    /**
     * 公司简称
     **/
    private String companyNameAs;
    /**
     * 描述
     **/
    private String description;
    /**
     * 排序
     **/
    private List<String> sortCode;
}
