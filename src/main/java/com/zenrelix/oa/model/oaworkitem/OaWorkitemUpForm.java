package com.zenrelix.oa.model.oaworkitem;

import lombok.Data;

/**
 * 需求工作项申请修改表单
 */
@Data
public class OaWorkitemUpForm extends OaWorkitemCrForm {

    /** 主键 */
    private String id;
}
