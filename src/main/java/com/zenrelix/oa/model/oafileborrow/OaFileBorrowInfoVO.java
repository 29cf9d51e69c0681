package com.zenrelix.oa.model.oafileborrow;

import com.zenrelix.oa.model.oa_file_borrow.OaFileBorrowRelationModel;
import lombok.Data;

import java.util.List;

/**
 * 档案借阅详情
 */
@Data
public class OaFileBorrowInfoVO {

    /** 主键 */
    private String id;
    /** 申请人 */
    private String applyId;
    /** 申请部门 */
    private String applyDepartment;
    /** 申请时间 */
    private Long applyDate;
    /** 借阅说明 */
    private String description;
    /** 是否显示 */
    private Integer isShow;
    /** 借阅档案 */
    private List<OaFileBorrowRelationModel> oaFileBorrowList;
}
