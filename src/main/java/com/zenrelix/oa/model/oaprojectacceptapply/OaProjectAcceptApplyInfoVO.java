package com.zenrelix.oa.model.oaprojectacceptapply;

import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;
import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 项目验收申请表
 *
 */
@Data
public class OaProjectAcceptApplyInfoVO {
    
    // 申请流程的id
    @JsonProperty("id")
    private String id;
    
    // 验收人
    @JsonProperty("acceptedBy")
    private String acceptedBy;
    
    // 验收日期
    @JsonProperty("acceptedTime")
    private Long acceptedTime;

    //申请理由
    @JsonProperty("description")
    private String description;

    // 项目id
    @JsonProperty("projectId")
    private String projectId;
    
    // 项目名称
    @JsonProperty("projectName")
    private String projectName;
    
    // 区域负责人
    @JsonProperty("regionalHead")
    private String regionalHead;
    
    // 项目负责人
    @JsonProperty("projectHeader")
    private String projectHeader;
    
    // 执行人
    @JsonProperty("executeUser")
    private String executeUser;
    
    // 验收文件清单
    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
    
    // 验收范围
    @JsonProperty("acceptScope")
    private String acceptScope;
    
    // 硬件是否全部验收?
    @JsonProperty("hardwareAccept")
    private Integer hardwareAccept;
    
    // 设备实施地点信息
    @JsonProperty("implementLocation")
    private String implementLocation;
    
    // 本次验收所涉及的合同金额变更情况
    @JsonProperty("contractChangeSituation")
    private String contractChangeSituation;
    
    // 是否存在遗留工作
    @JsonProperty("isRemainWork")
    private Integer isRemainWork;
    
    // 是否包含备注的卡口
    @JsonProperty("isContainRemark")
    private Integer isContainRemark;
    
    // 备注内容
    @JsonProperty("remarkContent")
    private String remarkContent;
    
    // 是否影响结项
    @JsonProperty("isImpactReturn")
    private Integer isImpactReturn;
    
    // 结项影响说明
    @JsonProperty("returnExplain")
    private String returnExplain;
    
    // 是否需要签订遗留工作质保合同
    @JsonProperty("isMaintenance")
    private Integer isMaintenance;
    
    // 维护说明( 运维责任人/维护流程说明及时间界定)
    @JsonProperty("maintenanceExplain")
    private String maintenanceExplain;
    
    // 已提交用于项目结项的验收文件是否已提交资料部存档
    @JsonProperty("returnFileSituation")
    private Integer returnFileSituation;
    
    // 文件存档说明
    @JsonProperty("returnFileExplain")
    private String returnFileExplain;
    
    // 验收风险承担说明
    @JsonProperty("acceptRiskExplain")
    private String acceptRiskExplain;
    
    // 预计结项时间
    @JsonProperty("expectCloseTime")
    private Date expectCloseTime;
    
    // 项目结项启动时间预估？
    @JsonProperty("projectCloseStart")
    private Integer projectCloseStart;
    
    // 项目关闭卡口是否经项目负责人确认？
    @JsonProperty("projectConfirm")
    private Integer projectConfirm;
    
    // 是否统一转给资料部统一存档
    @JsonProperty("isUniformity")
    private Integer isUniformity;
    
    // 备注附件列表
    @JsonProperty("remarkAttachmentList")
    private List<OaAttachmentEntity> remarkAttachmentList;
    
    // 遗留工作列表
    private List<OaAcceptRemainWorkEntity> acceptRemainWorkList;
    
    // 项目截图列表
    private List<OaAttachmentEntity> projectScreenshotList;
    
}
