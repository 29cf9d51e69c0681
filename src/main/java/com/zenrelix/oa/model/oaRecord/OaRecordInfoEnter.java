package com.zenrelix.oa.model.oaRecord;

import lombok.Data;

import java.util.List;

/**
 * 档案录入查询
 */
@Data
public class OaRecordInfoEnter {

    /** 档案id */
    private String id;
    /** 业务类型 */
    private List<String> businessType;
    /** 分项id */
    private List<String> subitemIds;
}
