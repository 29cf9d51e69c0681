package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 代理商
 */
@Data
@TableName("RK_AGENT")
public class RkAgentEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 名称 */
    @TableField("NAME")
    private String name;

    /** 类型 */
    @TableField("TYPE")
    private String type;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 代理商主表主键 */
    @TableField("PARENT_ID")
    private String parentId;

    /** 联系人 */
    @TableField("CONTACT")
    private String contact;

    /** 联系人职务 */
    @TableField("CONTACT_POSITION")
    private String contactPosition;

    /** 联系电话 */
    @TableField("CONTACT_NO")
    private String contactNo;

    /** 附件 */
    @TableField("FILE_PATH")
    private String filePath;

    /** 营业执照 */
    @TableField("BUSINESS_FILE")
    private String businessFile;

    /** 代理协议 */
    @TableField("AGENT_AGREEMENT_FILE")
    private String agentAgreementFile;

    /** 廉洁协议 */
    @TableField("INTEGRITY_AGREEMENT_FILE")
    private String integrityAgreementFile;

    /** 战略合作协议 */
    @TableField("STRATEGIC_PARTNER_FILE")
    private String strategicPartnerFile;

    /** 有效标志 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
