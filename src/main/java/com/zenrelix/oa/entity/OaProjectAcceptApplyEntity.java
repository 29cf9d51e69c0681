/*
 * Holds one project acceptance application as a MyBatis-Plus row of table oa_project_accept_apply,
 * with one field per column. Lombok's @Data supplies the accessors, equals, hashCode and toString,
 * so the class has no behaviour of its own. Audit fields are marked for MyBatis-Plus auto-fill:
 * creator user, creator time and enabled mark on insert, and last-modify user and time on update.
 * Those values come from the meta-object handler the application registers, not from callers. The
 * related company, the project and the people involved are kept as plain strings, with no object
 * mapping in the class.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Most yes/no columns are Integer flags whose field comments give 1 for yes and 2 for no. The
 * impact-on-return and maintenance flags document only 1, and the return-file flag uses 1 for
 * provided and 2 for not relevant. Because the flags are boxed Integers, an unset flag stays null,
 * and MyBatis-Plus's default update strategy leaves null fields out of the update. Each column
 * name is set explicitly in its annotation, including the lower- and mixed-case saler_Id and
 * execute_assistants_user, so renaming a field does not change its column.
 */
@TableName("oa_project_accept_apply")
@Data
public class OaProjectAcceptApplyEntity{
    /**
     * 主键id
     */
    @TableId("ID")
    private String id;

    /**
     * 关联客户公司ID
     */
    @TableField("COMPANY_ID")
    private String companyId;
    /**
     * 关联项目表
     */
    @TableField("PROJECT_ID")
    private String projectId;
    /**
     * 验收人
     */
    @TableField("ACCEPTED_BY")
    private String acceptedBy;

    /**
     * 验收时间
     */
    @TableField("ACCEPTED_TIME")
    private Date acceptedTime;

    /**
     * 最后修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * 创建用户
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * 是否有效
     */
    @TableField(value = "ENABLED_MARK", fill = FieldFill.INSERT)
    private Integer enabledMark;

    /**
     * 项目描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 大区负责人
     */
    @TableField("REGIONAL_HEAD")
    private String regionalHead;
    /**
     * 项目负责人
     */
    @TableField("PROJECT_HEADER")
    private String projectHeader;
    /**
     *执行人
     */
    @TableField("EXECUTE_USER")
    private String executeUser;

    /**
     * 验收范围及成果物
     */
    @TableField("ACCEPT_SCOPE")
    private String acceptScope;
    /**
     * 整机是否验收(1 是 2否)
     */
    @TableField("HARDWARE_ACCEPT")
    private Integer hardwareAccept;
    /**
     * 实施地点
     */
    @TableField("IMPLEMENT_LOCATION")
    private String implementLocation;
    /**
     * 合同变更情况
     */
    @TableField("CONTRACT_CHANGE_SITUATION")
    private String contractChangeSituation;
    /**
     * 是否有遗留工作(1是 2否)
     */
    @TableField("IS_REMAIN_WORK")
    private Integer isRemainWork;
    /**
     * 是否有遗留备注(1是 2否)
     */
    @TableField("IS_CONTAIN_REMARK")
    private Integer isContainRemark;
    /**
     * 备注内容
     */
    @TableField("REMARK_CONTENT")
    private String remarkContent;
    /**
     * 是否影响资金回笼(1是)
     */
    @TableField("IS_IMPACT_RETURN")
    private Integer isImpactReturn;
    /**
     * 资金回笼情况说明
     */
    @TableField("RETURN_EXPLAIN")
    private String returnExplain;
    /**
     * 质保维护(1是)
     */
    @TableField("IS_MAINTENANCE")
    private Integer isMaintenance;
    /**
     * 质保维护说明
     */
    @TableField("MAINTENANCE_EXPLAIN")
    private String maintenanceExplain;
    /**
     * 回款相关文件情况(1已提供 2无相关性)
     */
    @TableField("RETURN_FILE_SITUATION")
    private Integer returnFileSituation;
    /**
     * 回款相关文件情况说明
     */
    @TableField("RETURN_FILE_EXPLAIN")
    private String returnFileExplain;
    /**
     * 验收风险说明
     */
    @TableField("ACCEPT_RISK_EXPLAIN")
    private String acceptRiskExplain;
    /**
     * 预计项目关闭时间
     */
    @TableField("EXPECT_CLOSE_TIME")
    private Date expectCloseTime;
    /**
     * 项目关闭是否已启动(1是 2否)
     */
    @TableField("PROJECT_CLOSE_START")
    private Integer projectCloseStart;
    /**
     * 是否项目终态确认(1是 2否)
     */
    @TableField("PROJECT_CONFIRM")
    private Integer projectConfirm;
    /**
     * 是否一致性要求(1是 2否)
     */
    @TableField("IS_UNIFORMITY")
    private Integer isUniformity;
    //销售人
    @TableField("saler_Id")
    private String salerId;
    //执行协助人
    @TableField("execute_assistants_user")
    private String executeAssistantsUser;
}
