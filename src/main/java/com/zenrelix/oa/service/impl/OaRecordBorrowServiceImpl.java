/*
 * Creates, finds, deletes and filters the borrow rows of records, each tied to a parent request by
 * primaryId. borrowAdd turns a request form into one saved row per chosen subitem. It sets the
 * isStates and isReturned flags by borrow type and, for two types, updates the subitem's status.
 * getFileReturnTask reads those flags back to pick borrows 1 or 3 days from their borrowDate, with
 * conpareDate giving the day count. getPage and distinctByKey only work on lists already in
 * memory.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.mapper.OaRecordBorrowMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.model.oarecordborrow.OaRecorBorrowTask;
import com.zenrelix.oa.model.oarecordborrow.OaRecordBorrowCrForm;
import com.zenrelix.oa.model.oarecordborrow.OaRecordBorrowSubitemForm;
import com.zenrelix.oa.model.oarecordborrow.OaReturnListVO;
import com.zenrelix.oa.model.oarecordborrow.Page;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.system.base.service.DblinkService;

import io.netty.util.internal.ConcurrentSet;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaRecordBorrowServiceImpl extends ServiceImpl<OaRecordBorrowMapper, OaRecordBorrowEntity> implements OaRecordBorrowService {

    @Autowired
    private DblinkService dblinkService;
    @Autowired
    private UserProvider userProvider;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    /**
     * The service's own bean; borrowAdd saves each row through it rather than through this.
     */
    @Autowired
    private OaRecordBorrowService oaRecordBorrowService;
    @Autowired
    private OaRecordBorrowMapper oaRecordBorrowMapper;

    @Override
    public void create(OaRecordBorrowEntity entity) {
        this.save(entity);
    }


    /**
     * Returns the borrow row with this id, or null when there is none.
     */
    @Override
    public OaRecordBorrowEntity getInfo(String id) {
        QueryWrapper<OaRecordBorrowEntity> objectQueryWrapper = new QueryWrapper<>();
        objectQueryWrapper.lambda().eq(OaRecordBorrowEntity::getId,id);
        return this.getOne(objectQueryWrapper);
    }

    /**
     * Each item in the form's oaRecordItemList must name an existing subitem, since that subitem's
     * name and codes are copied onto the row. The creator is the current user, set on the form
     * before conversion so the entity carries it too.
     */
    @Override
    public void borrowAdd(String mainId, OaRecordBorrowCrForm oaRecordBorrowCrForm) {
        UserInfo userInfo = userProvider.get();
        oaRecordBorrowCrForm.setCreatorUserId(userInfo.getUserId());
        OaRecordBorrowEntity oaRecordBorrowCR = JsonUtil.getJsonToBean(oaRecordBorrowCrForm, OaRecordBorrowEntity.class);
        // One entity object is reused for every item. Each pass overwrites all per-item fields,
        // every branch sets both flags so none carries over, and a fresh uuid makes each save
        // insert a new row.
        for (OaRecordBorrowSubitemForm borrow : oaRecordBorrowCrForm.getOaRecordItemList()) {
            String borrowId = RandomUtil.uuId();
            oaRecordBorrowCR.setSubitemId(borrow.getId());
            oaRecordBorrowCR.setRecordId(borrow.getRecordId());
             OaRecordSubitemEntity oaRecordSubitemEntity = oaRecordSubitemService.getInfo(borrow.getId());
            if (borrow.getBorrowType().equals("508967697330189701") || borrow.getBorrowType().equals("508968436605629829")) {
                QueryWrapper<OaRecordBorrowEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.lambda().eq(OaRecordBorrowEntity::getSubitemId,borrow.getId());
                queryWrapper.lambda().eq(OaRecordBorrowEntity::getIsReturned,0);
                oaRecordBorrowMapper.selectList(queryWrapper);
                OaRecordSubitemEntity info = oaRecordSubitemService.getInfo(borrow.getId());
                // With form status 1 the borrow takes effect at once and the subitem becomes lend
                // when its number is 1, else archived. Any other status leaves both flags null,
                // and the subitem is written back as read.
                if (oaRecordBorrowCrForm.getStatus() == 1) {
                    oaRecordBorrowCR.setIsStates(1);
                    oaRecordBorrowCR.setIsReturned(0);
                    oaRecordSubitemEntity.setSubitemStates(info.getNumber() == 1 ? "lend" : "archived");
                } else {
                    oaRecordBorrowCR.setIsStates(null);
                    oaRecordBorrowCR.setIsReturned(null);
                }
                oaRecordSubitemService.updateById(oaRecordSubitemEntity);
            } else if (borrow.getBorrowType().equals("578507299195205253")) {
                oaRecordBorrowCR.setIsStates(1);
                oaRecordBorrowCR.setIsReturned(0);
            } else {
                oaRecordBorrowCR.setIsReturned(null);
                oaRecordBorrowCR.setIsStates(0);
            }
            oaRecordBorrowCR.setFileName(oaRecordSubitemEntity.getRecordSubitemName());
            oaRecordBorrowCR.setFileCode(oaRecordSubitemEntity.getSubitemCode());
            oaRecordBorrowCR.setProcureCode(oaRecordSubitemEntity.getProcureCode());
            oaRecordBorrowCR.setBorrowDate(borrow.getBorrowDate());
            oaRecordBorrowCR.setBorrowType(borrow.getBorrowType());
            oaRecordBorrowCR.setNumber(borrow.getNumber());
            oaRecordBorrowCR.setId(borrowId);
            oaRecordBorrowCR.setPrimaryId(mainId);
            oaRecordBorrowCR.setBorrowUse(oaRecordBorrowCrForm.getBorrowUse());
            oaRecordBorrowCR.setRecordName(borrow.getRecordName());
            oaRecordBorrowCR.setRecordPosition(borrow.getRecordPosition());
            oaRecordBorrowCR.setChoseType(borrow.getChoseType());
            oaRecordBorrowCR.setSubitemType(borrow.getSubitemType());
            oaRecordBorrowService.save(oaRecordBorrowCR);
        }
    }

    @Override
    public void delePrimaryAllId(String id) {
            // Removes every borrow row of the request; a null or empty id skips the delete
            // entirely.
            if (StringUtils.isNotEmpty(id)) {
                QueryWrapper<OaRecordBorrowEntity> objectQueryWrapper = new QueryWrapper<>();
                objectQueryWrapper.lambda().eq(OaRecordBorrowEntity::getPrimaryId, id);
                oaRecordBorrowMapper.delete(objectQueryWrapper);
        }
    }

    /**
     * Returns every borrow row of the request, or an empty list when it has none;
     * updateEnableMarkById in the primary service depends on this.
     */
    @Override
    public List<OaRecordBorrowEntity> selectPrimaryAllId(String id) {
        QueryWrapper<OaRecordBorrowEntity> objectQueryWrapper = new QueryWrapper<>();
        objectQueryWrapper.lambda().eq(OaRecordBorrowEntity::getPrimaryId, id);
        return oaRecordBorrowMapper.selectList(objectQueryWrapper);
    }

    /**
     * Returns unreturned borrows in effect that are 1 or 3 days from borrowDate. residueNumber
     * holds that day count. A missing subitem leaves the name empty.
     */
    @Override
    public  List<OaRecorBorrowTask> getFileReturnTask() {
        QueryWrapper<OaRecordBorrowEntity> objectQueryWrapper = new QueryWrapper<>();
        objectQueryWrapper.lambda().eq(OaRecordBorrowEntity::getIsStates, 1);
        objectQueryWrapper.lambda().eq(OaRecordBorrowEntity::getIsReturned, 0);
        objectQueryWrapper.lambda().ne(OaRecordBorrowEntity::getBorrowType, "578507299195205253");
        List<OaRecordBorrowEntity> oaRecordBorrowEntities = oaRecordBorrowMapper.selectList(objectQueryWrapper);
        // Rows are copied into task objects through JSON before filtering; the loop reads
        // subitemId and borrowDate from these copies.
        List<OaRecorBorrowTask> borrowTasks = JsonUtil.getJsonToList(oaRecordBorrowEntities, OaRecorBorrowTask.class);
        List<OaRecorBorrowTask> borrowList = new ArrayList<>();
        //过滤
        for (OaRecorBorrowTask borrowTask : borrowTasks) {
            // Now at 09:00 on day D with borrowDate at 17:30 on day D+3 gives 3, so the task is
            // kept; D+2 gives 2 and is dropped.
            int i = conpareDate(LocalDateTime.now(), borrowTask.getBorrowDate());
            if (i == 3 || i == 1) {
                OaRecordSubitemEntity info = oaRecordSubitemService.getInfo(borrowTask.getSubitemId());
                //获取档案名称
                if (info != null) {
                    borrowTask.setSubitemName(info.getRecordSubitemName());
                }
                borrowTask.setResidueNumber(i);
                borrowList.add(borrowTask);
            }
        }
        return borrowList;
    }

    /**
     * Slices an already-built list. star = (currentPage - 1) * pageSize, and the end is star +
     * pageSize capped at totalPage, which counts items, not pages. Page 3 of size 10 with 25 items
     * gives items 20 to 24, and page 2 gives 10 to 19. currentPage must be at least 1 and
     * totalPage at most allList.size(); a page past the last one also makes subList throw.
     */
    @Override
    public Page getPage(OaRecordPagination param,List<OaReturnListVO>  allList,Integer totalPage  ){
        Page page = new Page();
        page.setCurrentPage(param.getCurrentPage());
        page.setPageSize(param.getPageSize());
        page.setStar((param.getCurrentPage() - 1) * param.getPageSize());
        int count = totalPage;
        page.setTotal(totalPage);
        page.setPageDatas(allList.subList((int) page.getStar(), (count - (int) page.getStar()) > (int) page.getPageSize() ? (int) (page.getStar() + page.getPageSize()) : count));
        return page;
    }

    /**
     * Counts whole days from today to validateDate's calendar day and ignores now's time of day.
     * Today is moved to validateDate's hour, minute and second, so the gap is an exact number of
     * days. A past date gives a negative count, and the same day gives 0.
     */
    public  static int  conpareDate(LocalDateTime now,LocalDateTime validateDate){

        LocalDateTime nowAtValidateTime = LocalDateTime.of(now.getYear(), now.getMonth(), now.getDayOfMonth(),
                validateDate.getHour(), validateDate.getMinute(), validateDate.getSecond());
        nowAtValidateTime.plusSeconds(1);
        LocalDateTime validateTime = LocalDateTime.of(validateDate.getYear(), validateDate.getMonth(), validateDate.getDayOfMonth(),
                validateDate.getHour(), validateDate.getMinute(), validateDate.getSecond());
        Duration duration = Duration.between(nowAtValidateTime, validateTime);
        return (int) duration.toDays();
    }

    /**
     * Keeps the first element for each key that function returns, in the original order; keys a,
     * b, a keep the first two elements.
     */
    @Override
    public  <T, R> List<T> distinctByKey(List<T> tList, Function<? super T, R> function) {
        final List<T> otherList = new ArrayList<>();
        final ConcurrentSet<R> set = new ConcurrentSet<>();
        for (T t : tList) {
            R r = function.apply(t);
            if (!set.contains(r)) {
                set.add(r);
                otherList.add(t);
            }
        }
        return otherList;
    }
}
