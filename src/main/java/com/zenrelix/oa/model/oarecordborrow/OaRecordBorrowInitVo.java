package com.zenrelix.oa.model.oarecordborrow;

import lombok.Data;

import java.util.List;

/**
 * 档案借阅详情
 */
@Data
public class OaRecordBorrowInitVo {

    /** 主键 */
    private String id;
    /** 借阅用途 */
    private String borrowUse;
    /** 说明 */
    private String description;
    /** 创建人 */
    private String creatorUserId;
    /** 创建时间 */
    private Long creatorTime;
    /** 借阅分项 */
    private List<OaRecordBorrowSubitemForm> oaRecordItemList;
}
