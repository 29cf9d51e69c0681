package com.zenrelix.oa.model.oaagent;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 代理商申请表单
 */
@Data
public class OaAgentCrForm extends FlowTaskRequest {

    /** 候选人 */
    private Map<String,List<String>> candidateList;
    /** 代理商名称 */
    private String name;
    /** 名称拼音首字母 */
    private String pinyin;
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
}
