/*
 * Holds one row of a manufacturer authorization sheet for EasyPoi, where each @Excel field is
 * bound to the column whose header matches its name, and Lombok @Data generates the accessors.
 * Fields without @Excel are not bound to any column, and the "失败原因" column carries errMsg.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaManufacturerAuthorizationImportVO {
    /**
     * 错误消息
     */
    @Excel(name ="失败原因")
    private String errMsg;

    @Excel(name ="创建用户")
    private String creatorUserName;

    private String creatorUserId;

    @Excel(name ="创建时间")
    private Date creatorTime;

    @Excel(name ="项目名称")
    private String projectName;

    @Excel(name ="产品分类")
    private String productName;

    private String productId;

    @Excel(name ="授权开始日期")
    private Date authorizationStartDate;

    @Excel(name ="授权结束日期")
    private Date authorizationEndDate;

    @Excel(name ="备注")
    private String description;

    @Excel(name ="是否邮寄原件")
    private String isSendName;

    /**
     * Not bound to a column; only isSendName is read from the sheet.
     */
    private String isSend;

    @Excel(name ="邮寄地址信息")
    private String sendAddress;

    @Excel(name ="商机名称")
    private String opportunityName;

    private String opportunityId;

    @Excel(name ="供应商名称")
    private String supplierName;

    private String supplierId;

    @Excel(name ="编号")
    private String formCode;

    @Excel(name ="制作人")
    private String producerName;

    private String producer;

    @Excel(name ="状态")
    private String authorizationStatueName;

    private String authorizationStatue;

    /**
     * 错误消息
     */
    private List<String> errMsgList;
    /**
     * Not bound to a column, so a nested list of rows of this same type never appears in the
     * sheet.
     */
    private List<OaManufacturerAuthorizationImportVO> list;
}
