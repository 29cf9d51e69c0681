/*
 * Builds, for each organization key, the list of keys from the top level down to that organization
 * by splitting its stored comma key path; keys with no row are dropped, and each key costs one
 * lookup through the given service.
 */
package com.zenrelix.system.permission.util;

import com.zenrelix.system.permission.service.OrganizeService;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 权限工具
 */
public class PermissionUtil {

    /**
     * 每个组织从顶级到本级的主键路径，不存在的组织略过
     *
     * @param organizeIds     组织主键
     * @param type            1-组织路径
     * @param organizeService 组织服务
     */
    public static List<LinkedList<String>> getOrgIdsTree(List<String> organizeIds, int type, OrganizeService organizeService) {
        return organizeIds.stream().map(organizeService::getInfo).filter(Objects::nonNull)
                .map(o -> new LinkedList<>(Arrays.asList(o.getOrganizeIdTree().split(","))))
                .collect(Collectors.toList());
    }
}
