package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 售前支持动态
 */
@Data
@TableName("before_sale_support_list_trends")
public class BeforeSaleSupportListTrendsEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 售前支持id
     */
    @TableField("BEFORE_SUPPORT_LIST_ID")
    private String beforeSupportListId;

    /**
     * 节点
     */
    @TableField("NODE_TYPE")
    private Integer nodeType;

    /**
     * 排序
     */
    @TableField("SORT_CODE")
    private Integer sortCode;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
