package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.zenrelix.oa.model.oaattachment.OaAttachmentInfoVO;
import lombok.Data;

import java.util.List;

/**
 * 附件
 */
@Data
@TableName("oa_attachment")
public class OaAttachmentEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同id */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 业务单据id */
    @TableField("OBJ_ID")
    private String objId;

    /** 附件类型 */
    @TableField("FILE_TYPE")
    private String fileType;

    /** 附件 */
    @TableField("URL")
    private String url;

    /** 附件信息 */
    @TableField(exist = false)
    private List<OaAttachmentInfoVO> attachmentEntityList;
}
