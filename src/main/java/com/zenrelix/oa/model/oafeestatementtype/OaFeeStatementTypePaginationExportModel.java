/*
 * Holds the settings for a paged export on top of the paging state inherited from Pagination: the
 * keys to export, a JSON payload, an export mode and an option type, all kept as plain strings.
 * Nothing here parses or checks those strings. Equality, hashing and the text form use only these
 * four fields and ignore anything inherited from Pagination.
 */
package com.zenrelix.oa.model.oafeestatementtype;

import com.zenrelix.common.base.Pagination;

/**
 * 对账方分页
 */

public class OaFeeStatementTypePaginationExportModel extends Pagination {
    /**
     * 导出字段
     */
    private String selectKey;
    /**
     * 数据json
     */
    private String json;
    /**
     * 导出方式
     */
    private String dataType;
    /**
     * 选项类型
     */
    private String choseType;

    public String getSelectKey() {
        return selectKey;
    }

    public String getJson() {
        return json;
    }

    public String getDataType() {
        return dataType;
    }

    public String getChoseType() {
        return choseType;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setChoseType(String choseType) {
        this.choseType = choseType;
    }

    /**
     * Two models are equal when selectKey, json, dataType and choseType each match, with null
     * matching only null; state inherited from Pagination is not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OaFeeStatementTypePaginationExportModel)) return false;
        final OaFeeStatementTypePaginationExportModel other = (OaFeeStatementTypePaginationExportModel) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
        // canEqual, because both sides must accept each other.
        if (!other.canEqual(this)) return false;
        final Object this$selectKey = this.getSelectKey();
        final Object other$selectKey = other.getSelectKey();
        if (this$selectKey == null ? other$selectKey != null : !this$selectKey.equals(other$selectKey)) return false;
        final Object this$json = this.getJson();
        final Object other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) return false;
        final Object this$dataType = this.getDataType();
        final Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
        final Object this$choseType = this.getChoseType();
        final Object other$choseType = other.getChoseType();
        if (this$choseType == null ? other$choseType != null : !this$choseType.equals(other$choseType)) return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to refuse equality with plain instances of this
     * class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OaFeeStatementTypePaginationExportModel;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order, multiplying by 59 and adding 43 for a null;
        // with all four null the result is ((102*59+43)*59+43)*59+43 = 21100921, and larger values
        // wrap silently in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $selectKey = this.getSelectKey();
        result = result * PRIME + ($selectKey == null ? 43 : $selectKey.hashCode());
        final Object $json = this.getJson();
        result = result * PRIME + ($json == null ? 43 : $json.hashCode());
        final Object $dataType = this.getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        final Object $choseType = this.getChoseType();
        result = result * PRIME + ($choseType == null ? 43 : $choseType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all four fields with json in full, so a large payload gives a long string;
        // inherited fields are left out.
        return "OaFeeStatementTypePaginationExportModel(selectKey=" + this.getSelectKey() + ", json=" + this.getJson() + ", dataType=" + this.getDataType() + ", choseType=" + this.getChoseType() + ")";
    }
}
