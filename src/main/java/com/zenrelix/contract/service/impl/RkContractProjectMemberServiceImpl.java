/*
 * Rebuilds a project's member rows for one member type. It gathers user fields from the project,
 * deletes the stored rows of that type, and inserts one row per distinct user id found.
 */
package com.zenrelix.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.contract.entity.RkContractProjectEntity;
import com.zenrelix.contract.entity.RkContractProjectMemberEntity;
import com.zenrelix.contract.mapper.RkContractProjectMemberMapper;
import com.zenrelix.contract.service.RkContractProjectMemberService;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 合同项目成员
 */
@Service
public class RkContractProjectMemberServiceImpl extends ServiceImpl<RkContractProjectMemberMapper, RkContractProjectMemberEntity> implements RkContractProjectMemberService {

    @Override
    public void dealProjectMember(String memberType, RkContractProjectEntity project) {
        // The type "afterSale" draws on four after-sales user fields; any other type uses only the
        // project header field.
        List<String> users = "afterSale".equals(memberType)
                ? Arrays.asList(project.getAfterSalesManager(), project.getAfterSaleHeader(), project.getAfterSaleExecuteAssistantsUser(), project.getAfterSalesAssistant())
                : Arrays.asList(project.getProjectHeader());
        QueryWrapper<RkContractProjectMemberEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(RkContractProjectMemberEntity::getProjectId, project.getId()).eq(RkContractProjectMemberEntity::getMemberType, memberType);
        // Existing rows of this type are removed first, so the call replaces rather than appends,
        // and rows of other member types stay untouched.
        this.remove(queryWrapper);
        // A field may hold a JSON-style array or a plain comma list. Brackets and quotes are
        // stripped, then the text is split on commas, trimmed, and empty parts are dropped. For
        // example, ["u1","u2"] gives u1 and u2, and distinct keeps a user named in two fields only
        // once.
        List<RkContractProjectMemberEntity> list = users.stream().filter(StrUtil::isNotEmpty)
                .flatMap(user -> StrUtil.split(user.replace("[", "").replace("]", "").replace("\"", ""), ',', true, true).stream())
                .distinct().map(userId -> {
                    RkContractProjectMemberEntity member = new RkContractProjectMemberEntity();
                    member.setId(RandomUtil.uuId());
                    member.setProjectId(project.getId());
                    member.setUserId(userId);
                    member.setMemberType(memberType);
                    return member;
                }).collect(Collectors.toList());
        this.saveBatch(list);
    }
}
