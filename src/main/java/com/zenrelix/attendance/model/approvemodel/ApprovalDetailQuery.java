/*
 * Holds one approval number, which fastjson writes under the key sp_no.
 */
package com.zenrelix.attendance.model.approvemodel;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ApprovalDetailQuery {
    @JSONField(name = "sp_no")
    private String spNo;
}
