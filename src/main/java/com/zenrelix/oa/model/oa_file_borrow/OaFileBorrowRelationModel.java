package com.zenrelix.oa.model.oa_file_borrow;

import com.zenrelix.contract.model.rkattachment.RkAttachmentListVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * 档案借阅记录实体对象
 *
 */
@Data
public class OaFileBorrowRelationModel{

    /**
     * 明细主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 档案编号主键
     */
    @JsonProperty("recordId")
    private String recordId;

    /**
     * 借阅主表id
     */
    @JsonProperty("borrowId")
    private String borrowId;

    /**
     * 档案类别
     */
    @JsonProperty("choseType")
    private String choseType;

    /**
     * 档案类别名称
     */
    @JsonProperty("choseTypeName")
    private String choseTypeName;

    /**
     * 档案编号
     */
    @JsonProperty("recordCode")
    private String recordCode;

    /**
     * 档案名称
     */
    @JsonProperty("recordName")
    private String recordName;

    /**
     * 借阅类型
     */
    @JsonProperty("borrowShape")
    private String borrowShape;

    /**
     * 借阅数量
     */
    @JsonProperty("number")
    private String number;

    /**
     * 预计还档日期
     */
    @JsonProperty("expectReturnDate")
    private Long expectReturnDate;

    /**
     * 实际还档日期
     */
    @JsonProperty("actualReturnDate")
    private Long actualReturnDate;

    /**
     * 备注
     */
    @JsonProperty("remark")
    private String remark;

    /**
     * 电子档过期时间
     */
    @JsonProperty("electronicExpireDate")
    private Long electronicExpireDate;

    /**
     * 附件管理列表
     */
    private List<RkAttachmentListVO> attachmentList;
}
