package com.zenrelix.oa.model.oarecordborrow;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.Date;

/**
 * 档案电子附件
 */
@Data
public class OaRecordPastVo {

    /** 主键 */
    private String id;
    /** 档案分项id */
    private String recordId;
    /** 附件类型 */
    private Integer pastType;
    /** 附件 */
    private String accessory;
    /** 文件名称 */
    private String fileName;
    /** 有效期 */
    private LocalDateTime pastDate;
    /** 采购订单号 */
    private String procureCode;
    /** 归档名称 */
    private String recordName;
    /** 是否过期 */
    private Boolean state;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Date creatorTime;
}
