/*
 * Repeats the paged-query filters for an export request and adds three export fields; it has no
 * menuId field, and Lombok's @Data supplies its accessors.
 */
package com.zenrelix.oa.model.oawarehouseout;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaWarehouseOutPaginationExportModel extends Pagination {
	/**
	 * selectKey, json and dataType are kept as plain strings, and nothing in this class reads or
	 * checks them.
	 */
	private String selectKey;
	private String json;
	private String dataType;
	private String creatorUserId;
	private List<String> creatorTime;
	private String customerName;
	private String projectName;
	private String bussinessName;
	private String belongDept;
	private String bussinessArea;
	private String deliveryDate;
	private String approvedBy;
	private String isBackMoney;
	private String isBackContract;
	private String productType;
	private String description;
}
