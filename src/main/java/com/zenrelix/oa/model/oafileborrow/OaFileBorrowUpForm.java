package com.zenrelix.oa.model.oafileborrow;

import lombok.Data;

/**
 * 档案借阅修改表单
 */
@Data
public class OaFileBorrowUpForm extends OaFileBorrowCrForm {

    /** 主键 */
    private String id;
}
