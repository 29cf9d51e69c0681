/*
 * Holds one result row: a company name and employee type plus fifteen further String columns, with
 * Lombok's @Data generating getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.HrmsEmployeArchiveCount;

import lombok.Data;

@Data
public class HrmsEmployeArchiveCountOutVo {
    private String companyName;
    private String employeeType;
    private String technology;
    private String sales;
    private String sale;
    private String execute;
    private String technolog;
    private String searchAndDev;
    private String function;
    private String factory;
    private String delivery;
    private String saleAfter;
    private String product;
    private String test;
    /**
     * Lombok builds accessor names by capitalising the field name, so this field yields getUI and
     * setUI.
     */
    private String UI;
    private String saleBefore;
    private String Institute;
}
