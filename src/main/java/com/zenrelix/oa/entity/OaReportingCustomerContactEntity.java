package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 项目报备客户联系人
 */
@Data
@TableName("oa_reporting_customer_contact")
public class OaReportingCustomerContactEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 报备id */
    @TableField("REPORTING_ID")
    private String reportingId;
}
