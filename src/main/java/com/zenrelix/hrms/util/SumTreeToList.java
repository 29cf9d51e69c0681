/*
 * Flattens a department selector tree into a flat list of ids.
 */
package com.zenrelix.hrms.util;

import cn.hutool.core.util.ObjectUtil;

import com.zenrelix.system.permission.model.organize.OrganizeDepartSelectorListVO;

import java.util.List;

public class SumTreeToList {

    /**
     * 将tree转换成List
     * @param treeList
     * @param returnList
     */
    public static void treeToList(List<OrganizeDepartSelectorListVO> treeList, List<String> returnList){

        // Walks depth-first and pre-order, filling returnList in place: a root A with child B and
        // grandchild C yields A, B, C. A null treeList throws.
        treeList.stream().forEach(v->{
            returnList.add(v.getId());

            if(!ObjectUtil.isEmpty(v.getChildren())){
                treeToList(v.getChildren(),returnList);
            }
        });

    }

}
