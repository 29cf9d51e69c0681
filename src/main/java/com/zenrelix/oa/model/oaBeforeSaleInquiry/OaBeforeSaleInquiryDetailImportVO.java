/*
 * Holds an import result as a Lombok bean: int counts and a resultType, alongside lists of failed
 * and successful row models.
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import lombok.Data;

import java.util.List;

@Data
public class OaBeforeSaleInquiryDetailImportVO {

    private int snum;

    private int fnum;

    private int resultType;

    private List<OaBeforeSaleInquiryDetailExcelModel> failResult;

    private List<OaBeforeSaleInquiryDetailExcelModel> successResult;
}
