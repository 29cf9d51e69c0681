package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oarecordborrow.OaRecorBorrowTask;
import com.zenrelix.oa.model.oarecordborrow.OaRecordBorrowCrForm;
import com.zenrelix.oa.model.oarecordborrow.OaReturnListVO;
import com.zenrelix.oa.model.oarecordborrow.Page;

import java.util.List;
import java.util.function.Function;

/**
 * 档案借阅
 *
 */
public interface OaRecordBorrowService extends IService<OaRecordBorrowEntity> {

	/**
	 * 新增
	 *
	 * @param fileBorrow
	 *            借阅申请单
	 */
	void create(OaRecordBorrowEntity fileBorrow);

	/**
	 * 信息
	 *
	 * @param id
	 *            借阅申请单id
	 */
	OaRecordBorrowEntity getInfo(String id);

	/**
	 * 新增借阅
	 *
	 * @param id
	 * @param editForm
	 */
	void borrowAdd(String id, OaRecordBorrowCrForm editForm);

	/**
	 * 删除档案借阅的关联明细
	 *
	 * @param id
	 */
	void delePrimaryAllId(String id);

	/**
	 * 查询档案借阅的关联明细
	 *
	 * @param id
	 */
	List<OaRecordBorrowEntity> selectPrimaryAllId(String id);

	/**
	 * 消息服务 档案归还通知
	 */
	List<OaRecorBorrowTask> getFileReturnTask();

	/**
	 * 档案借阅列表，申请人维度折叠，申请人相同的展开到一起
	 *
	 */
	Page getPage(OaRecordPagination pagination, List<OaReturnListVO> allList, Integer total);

	/**
	 * 按键去重
	 */
	<T, R> List<T> distinctByKey(List<T> list, Function<? super T, R> keyExtractor);

}
