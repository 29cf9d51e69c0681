package com.zenrelix.oa.model.oaRecord;

import lombok.Data;

import java.util.List;

/**
 * 档案电子附件下载
 */
@Data
public class OaRecordBorrowFileVO {

    /** 附件id */
    private List<String> ids;
}
