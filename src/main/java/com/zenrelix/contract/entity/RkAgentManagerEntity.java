package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 代理商主表
 */
@Data
@TableName("RK_AGENT_MANAGER")
public class RkAgentManagerEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 名称 */
    @TableField("NAME")
    private String name;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;
}
