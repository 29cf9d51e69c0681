/*
 * Models one spreadsheet row of a disposal import, with easypoi @Excel naming the column header
 * for each mapped field. Lombok generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oapropertydisposal;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DisposalImportVO {
    @Excel(name = "失败原因")
    private String errMsg;
    @Excel(name = "卡片编号")
    private String serialNumber;
    @Excel(name = "开始使用日期")
    private Date startDate;
    @Excel(name = "使用月限")
    private String durableYears;
    @Excel(name = "原值")
    private BigDecimal originalValue;
    @Excel(name = "固定资产编号")
    private String inventarNummer;
    @Excel(name = "资产类别")
    private String assetType;
    @Excel(name = "固定资产名称")
    private String propertyName;
    @Excel(name = "累计折旧")
    private BigDecimal accumulatedDepreciation;
    @Excel(name = "净值")
    private BigDecimal netWorth;
    private List<String> errMsgList;

    private List<DisposalImportVO> list;

}
