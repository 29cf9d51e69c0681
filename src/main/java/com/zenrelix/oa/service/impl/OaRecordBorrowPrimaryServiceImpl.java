/*
 * Applies the outcome of a workflow step to a borrow request and its borrow rows.
 * updateEnableMarkById first loads every borrow row whose primaryId is the request id through
 * OaRecordBorrowService, then branches on enableMark. Value 4 copies borrow types from the flow's
 * form data onto borrow rows. Values 3 and 5 set each borrowed subitem back to archived and reset
 * the borrow flags. Value 2 builds time-limited accessory entries for two borrow types, stores
 * them and passes them to FileTask. Rows reset by 3 and 5 no longer match getFileReturnTask, which
 * selects only isStates 1 with isReturned 0.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.oa.annotation.FileTask;
import com.zenrelix.oa.entity.OaRecordAccessoryEntity;
import com.zenrelix.oa.entity.OaRecordBorrowEntity;
import com.zenrelix.oa.entity.OaRecordBorrowPrimaryEntity;
import com.zenrelix.oa.entity.OaRecordSubitemEntity;
import com.zenrelix.oa.mapper.OaRecordBorrowPrimaryMapper;
import com.zenrelix.oa.model.oarecordborrow.OaRecordPastVo;
import com.zenrelix.oa.service.OaRecordAccessoryService;
import com.zenrelix.oa.service.OaRecordBorrowPrimaryService;
import com.zenrelix.oa.service.OaRecordBorrowService;
import com.zenrelix.oa.service.OaRecordSubitemService;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaRecordBorrowPrimaryServiceImpl extends ServiceImpl<OaRecordBorrowPrimaryMapper, OaRecordBorrowPrimaryEntity> implements OaRecordBorrowPrimaryService {
    @Autowired
    private OaRecordBorrowPrimaryMapper oaRecordBorrowPrimaryMapper;
    @Autowired
    private OaRecordBorrowService oaRecordBorrowService;
    @Autowired
    private OaRecordSubitemService oaRecordSubitemService;
    /**
     * Receives, in one call per approval, the accessory entries built when enableMark is 2.
     */
    @Autowired
    private FileTask fileTask;
    @Autowired
    private OaRecordAccessoryService oaRecordAccessoryService;


    /**
     * Returns the request row with this id, or null when there is none.
     */
    @Override
    public OaRecordBorrowPrimaryEntity getInfo(String id) {
        QueryWrapper<OaRecordBorrowPrimaryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaRecordBorrowPrimaryEntity::getId,id);
        return oaRecordBorrowPrimaryMapper.selectOne(queryWrapper);
    }

    /**
     * Returns true for 2, 3 and 5. Value 4 applies the form's borrow types, fails every later
     * check and returns false, as does any other value. enableMark is compared as an int, so it
     * must not be null, and model is read only when enableMark is 4.
     */
    @Override
    public boolean updateEnableMarkById(String id, Integer enableMark, FlowModel model) throws Exception {

        this.getInfo(id);
        // Read once before branching. An empty list makes 2, 3 and 5 change nothing, yet they
        // still return true.
        List<OaRecordBorrowEntity> oaRecordBorrowEntities = oaRecordBorrowService.selectPrimaryAllId(id);
        if (enableMark == 4){
            Map<String, Object> dataForm = model.getFormData();
            Object oaRecordItemList = dataForm.get("oaRecordItemList");
            // The form value is written to JSON and read back, so whatever list shape the form
            // holds becomes a list of maps, each expected to carry borrowId and borrowType.
            List<Map<String,Object>> jsonToListMap = JsonUtil.getJsonToListMap(JsonUtil.getObjectToString(oaRecordItemList));
            if (CollectionUtil.isNotEmpty(jsonToListMap)) {
                for (Map<String, Object> map : jsonToListMap) {
                    // String.valueOf turns a missing key into the text "null", so a map without
                    // borrowId looks up that id and a map without borrowType stores "null" as the
                    // type; ids with no row are skipped.
                    OaRecordBorrowEntity borrowEntity = oaRecordBorrowService.getInfo(String.valueOf(map.get("borrowId")));
                    if(ObjectUtil.isNotEmpty(borrowEntity)) {
                        borrowEntity.setBorrowType(String.valueOf(map.get("borrowType")));
                        oaRecordBorrowService.updateById(borrowEntity);
                    }
                }
            }
        }
        //处理状态为拒绝
        if (enableMark == 3){
            // Each borrow row gets isStates 0 and isReturned null and is updated even when its
            // subitem is gone; a subitem that still exists goes back to archived.
            if(!oaRecordBorrowEntities.isEmpty()) {
                for (OaRecordBorrowEntity oaRecordBorrowEntity : oaRecordBorrowEntities) {
                    OaRecordSubitemEntity subitemEntity = oaRecordSubitemService.getInfo(oaRecordBorrowEntity.getSubitemId());
                    oaRecordBorrowEntity.setIsStates(0);
                    oaRecordBorrowEntity.setIsReturned(null);
                    oaRecordBorrowService.updateById(oaRecordBorrowEntity);
                    if (ObjectUtil.isNotEmpty(subitemEntity)) {
                        subitemEntity.setSubitemStates("archived");
                        oaRecordSubitemService.updateById(subitemEntity);
                    }
                }
            }
            return true;
        }
        //处理状态为撤回
        if (enableMark == 5){
            // Same reset as the reject branch, kept as a separate copy, so a change to one must be
            // repeated in the other.
            if(!oaRecordBorrowEntities.isEmpty()){
                for (OaRecordBorrowEntity oaRecordBorrowEntity : oaRecordBorrowEntities) {
                    OaRecordSubitemEntity subitemEntity = oaRecordSubitemService.getInfo(oaRecordBorrowEntity.getSubitemId());
                    oaRecordBorrowEntity.setIsStates(0);
                    oaRecordBorrowEntity.setIsReturned(null);
                    oaRecordBorrowService.updateById(oaRecordBorrowEntity);
                    if (ObjectUtil.isNotEmpty(subitemEntity)) {
                        subitemEntity.setSubitemStates("archived");
                        oaRecordSubitemService.updateById(subitemEntity);
                    }
                }
            }
            return true;
        }
        //处理状态为通过
        if (enableMark == 2){
            if(!oaRecordBorrowEntities.isEmpty()){
                // fileList gets one entry per matching borrow and goes to FileTask once after the
                // loop, and only when it is not empty.
                List<OaRecordPastVo>  fileList = new ArrayList<>();
                List<String> accessoryList = new ArrayList<>();
                for (OaRecordBorrowEntity oaRecordBorrowEntity : oaRecordBorrowEntities) {
                    OaRecordPastVo oaRecordPastVo = new OaRecordPastVo();
                    OaRecordSubitemEntity subitemEntity = oaRecordSubitemService.getInfo(oaRecordBorrowEntity.getSubitemId());
                    // Borrows whose subitem is missing are skipped, and only the two borrow-type
                    // values tested below produce an entry.
                    if(ObjectUtil.isNotEmpty(subitemEntity)) {
                        if (oaRecordBorrowEntity.getBorrowType().equals("508968859206923653")) {
                            accessoryList.add(subitemEntity.getAccessory());
                            // pastType 1 marks entries from this borrow type and 2 those from the
                            // next; every other field is filled the same way.
                            oaRecordPastVo.setPastType(1);
                            oaRecordPastVo.setCreatorUserId(oaRecordBorrowEntity.getCreatorUserId());
                            oaRecordPastVo.setAccessory(subitemEntity.getAccessory());
                            // Entries expire three days after approval: approval at 10:00 on day D
                            // gives 10:00 on day D+3.
                            oaRecordPastVo.setPastDate(LocalDateTime.now().plusDays(3));
                            oaRecordPastVo.setFileName(subitemEntity.getRecordSubitemName());
                            fileList.add(oaRecordPastVo);
                            // The entry is copied into an accessory entity through JSON conversion
                            // and stored under the subitem id, so each entry in fileList also has
                            // a saved accessory row.
                            OaRecordAccessoryEntity oaRecordAccessoryEntity = JsonUtil.getJsonToBean(oaRecordPastVo, OaRecordAccessoryEntity.class);
                            oaRecordAccessoryEntity.setRecordId(oaRecordBorrowEntity.getSubitemId());
                            oaRecordAccessoryService.create(oaRecordAccessoryEntity);

                        }
                        if (oaRecordBorrowEntity.getBorrowType().equals("508968612070143365")) {
                            accessoryList.add(subitemEntity.getAccessory());
                            oaRecordPastVo.setPastType(2);
                            oaRecordPastVo.setCreatorUserId(oaRecordBorrowEntity.getCreatorUserId());
                            oaRecordPastVo.setAccessory(subitemEntity.getAccessory());
                            oaRecordPastVo.setPastDate(LocalDateTime.now().plusDays(3));
                            oaRecordPastVo.setFileName(subitemEntity.getRecordSubitemName());
                            fileList.add(oaRecordPastVo);
                            OaRecordAccessoryEntity oaRecordAccessoryEntity = JsonUtil.getJsonToBean(oaRecordPastVo, OaRecordAccessoryEntity.class);
                            oaRecordAccessoryEntity.setRecordId(oaRecordBorrowEntity.getSubitemId());
                            oaRecordAccessoryService.create(oaRecordAccessoryEntity);
                        }
                    }
                }
                if (CollectionUtil.isNotEmpty(fileList)) {
                    fileTask.getOaRecordPastVo(fileList);
                }
            }
            return true;
        }
        return false;
    }
}
