/*
 * Archive import result: inherited counts plus rejected rows.
 */
package com.zenrelix.contract.model.oafile;

import com.zenrelix.contract.model.BaseImportReturnVO;
import lombok.Data;

import java.util.List;

/**
 * 档案导入结果，失败行带各自的失败原因
 */
@Data
public class FileImportReturnVO extends BaseImportReturnVO {
    /**
     * Rejected rows, each carrying its own errMsg.
     */
    private List<FileImportVO> failResult;
}
