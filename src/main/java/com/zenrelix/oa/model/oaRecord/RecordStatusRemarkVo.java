package com.zenrelix.oa.model.oaRecord;

import lombok.Data;

/**
 * 档案分项状态及备注
 */
@Data
public class RecordStatusRemarkVo {

    /** 分项id */
    private String id;
    /** 状态 */
    private String type;
    /** 备注 */
    private String noRemark;
}
