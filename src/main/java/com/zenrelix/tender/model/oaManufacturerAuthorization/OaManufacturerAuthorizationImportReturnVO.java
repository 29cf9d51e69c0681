/*
 * Holds an import result as plain data with Lombok accessors: two ints, a result type and entries.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import lombok.Data;

import java.util.List;

/**
 * 商务经理招标询过标-厂商授权表
 *
 */
@Data
public class OaManufacturerAuthorizationImportReturnVO {
    private int snum;

    private int fnum;

    private int resultType;

    /**
     * Stays null until set.
     */
    private List<OaManufacturerAuthorizationImportVO> failResult;
}
