package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 代理商申请
 */
@Data
@TableName("oa_agent")
public class OaAgentEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 代理商名称 */
    @TableField("NAME")
    private String name;

    /** 名称拼音首字母 */
    @TableField("PINYIN")
    private String pinyin;

    /** 代理商类型 */
    @TableField("TYPE")
    private String type;

    /** 企业规模 */
    @TableField("ENTERPRISE_SCALE")
    private String enterpriseScale;

    /** 法定代表人 */
    @TableField("LEGAL_REPRESENTATIVE")
    private String legalRepresentative;

    /** 所在地区 */
    @TableField("REGION")
    private String region;

    /** 成立时间 */
    @TableField("START_TIME")
    private Date startTime;

    /** 代理产品 */
    @TableField("AGENT_PRODUCT")
    private String agentProduct;

    /** 附件 */
    @TableField("FILE_PATH")
    private String filePath;

    /** 联系人 */
    @TableField("CONTACT")
    private String contact;

    /** 联系电话 */
    @TableField("CONTACT_NO")
    private String contactNo;

    /** 联系人职务 */
    @TableField("CONTACT_POSITION")
    private String contactPosition;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 流程状态 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
