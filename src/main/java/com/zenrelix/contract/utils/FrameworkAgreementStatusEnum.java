/*
 * Integer status codes for framework agreements, with display names; the codes are 0 to 3 and 5,
 * and none is 4.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 框架协议状态
 */
@Getter
@AllArgsConstructor
public enum FrameworkAgreementStatusEnum {
    DRAFT(0, "草稿"),
    AUDIT(1, "审核中"),
    APPROVED(2, "已通过"),
    CANCEL(3, "已撤回"),
    REFUSE(5, "已拒绝");

    private final Integer status;
    private final String name;
}
