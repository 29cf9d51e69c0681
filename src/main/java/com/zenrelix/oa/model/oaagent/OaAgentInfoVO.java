package com.zenrelix.oa.model.oaagent;

import lombok.Data;

/**
 * 代理商申请详情
 */
@Data
public class OaAgentInfoVO {

    /** 主键 */
    private String id;
    /** 代理商名称 */
    private String name;
    /** 代理商类型 */
    private String type;
    /** 企业规模 */
    private String enterpriseScale;
    /** 法定代表人 */
    private String legalRepresentative;
    /** 所在地区 */
    private String region;
    /** 成立时间 */
    private Long startTime;
    /** 代理产品 */
    private String agentProduct;
    /** 代理产品名称 */
    private String agentProductName;
    /** 附件 */
    private String filePath;
    /** 联系人 */
    private String contact;
    /** 联系电话 */
    private String contactNo;
    /** 联系人职务 */
    private String contactPosition;
    /** 所属公司 */
    private String companyId;
    /** 流程状态 */
    private Integer enabledMark;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Long creatorTime;
}
