package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 固定资产申请明细
 *
 */
@Data
@TableName("MJ_OA_ASSETS_APPLY_DETAIL")
public class MjOaAssetsApplyDetailEntity {
    /**
     * 主键id
     */
    @TableId("ID")
    private String id;
    /**
     * 申请单id
     */
    @TableField("PARENT_ID")
    private String parentId;
    /**
     * 资产id
     */
    @TableField("ASSETS_ID")
    private String assetsId;
    /**
     * 资产名称
     */
    @TableField("ASSETS_NAME")
    private String assetsName;
    /**
     * 资产编号
     */
    @TableField("ASSETS_CODE")
    private String assetsCode;
    /**
     * 资产数量
     */
    @TableField("ASSETS_COUNT")
    private Integer assetsCount;
    /**
     * 申请数量
     */
    @TableField("APPLY_COUNT")
    private Integer applyCount;
    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;
}
