package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 项目报备代理商联系人
 */
@Data
@TableName("oa_reporting_agent_contact")
public class OaReportingAgentContactEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 报备id */
    @TableField("REPORTING_ID")
    private String reportingId;
}
