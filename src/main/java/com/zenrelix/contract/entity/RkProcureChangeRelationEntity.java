package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 采购变更关联
 */
@Data
@TableName("RK_PROCURE_CHANGE_RELATION")
public class RkProcureChangeRelationEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 采购主键 */
    @TableField("PROCURE_ID")
    private String procureId;

    /** 变更后采购主键 */
    @TableField("CHANGE_PROCURE_ID")
    private String changeProcureId;
}
