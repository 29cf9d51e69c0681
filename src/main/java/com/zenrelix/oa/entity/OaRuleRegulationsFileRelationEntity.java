package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 规章制度文件适用公司
 */
@Data
@TableName("oa_rule_regulations_file_relation")
public class OaRuleRegulationsFileRelationEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 文件id */
    @TableField("PARENT_ID")
    private String parentId;

    /** 适用公司 */
    @TableField("COMPANY_NAME")
    private String companyName;
}
