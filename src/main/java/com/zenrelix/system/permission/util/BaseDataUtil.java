/*
 * Turns stored key values into display text for users, organizations, positions, dictionary
 * entries and regions, and issues bill numbers from bill rules. A value may be one key, a comma
 * list or a JSON array, nested for path pickers. toIds flattens it, names loads the matching rows
 * in one listByIds call and joins their names in input order, and pathNames decides between path
 * and list joining. getBillNumber reads a rule, builds the next number and writes it back unless a
 * preview is asked for.
 */
package com.zenrelix.system.permission.util;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.system.base.entity.BillRuleEntity;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.ProvinceEntity;
import com.zenrelix.system.base.mapper.BillRuleMapper;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.ProvinceService;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.PositionEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.PositionService;
import com.zenrelix.system.permission.service.UserService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 基础数据转换：把用户、组织、岗位、字典、行政区划的主键(单个、逗号分隔或 json 数组)转成名称，并生成单据号
 */
@Component
public class BaseDataUtil {

    @Autowired
    private UserService userService;
    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private PositionService positionService;
    @Autowired
    private DictionaryDataService dictionaryDataService;
    @Autowired
    private ProvinceService provinceService;
    @Autowired
    private BillRuleMapper billRuleMapper;

    /**
     * 用户：姓名/账户
     */
    public String userSelectValue(String id) {
        return userNames(id, true);
    }

    /**
     * 多个用户：姓名/账户，逗号分隔
     */
    public String userSelectValues(String ids) {
        return userNames(ids, true);
    }

    /**
     * 用户：姓名
     */
    public String userSelectValueNoAccount(String id) {
        return userNames(id, false);
    }

    /**
     * 组织：type 为 all 时取从顶级到本级的名称(/分隔)，否则取最后一级的名称
     */
    public String comSelectValue(String value, String type) {
        List<String> ids = toIds(value);
        if (ids.isEmpty()) {
            return "";
        }
        if ("all".equals(type)) {
            // A single key resolves through its stored key path, so key c with path a,b,c gives
            // A/B/C; several keys are treated as the path itself and each one is named.
            return ids.size() == 1 ? organizeService.getFullNameByOrgIdTree(ids.get(0), "/")
                    : names(ids, organizeService, OrganizeEntity::getId, OrganizeEntity::getFullName, "/");
        }
        // Otherwise only the last key is named, so a stored path [a,b,c] shows just C.
        return names(ids.subList(ids.size() - 1, ids.size()), organizeService, OrganizeEntity::getId, OrganizeEntity::getFullName, "/");
    }

    /**
     * 多个组织：json 数组为一条路径(/分隔)，数组的数组为多条路径(逗号分隔)，逗号分隔的主键取各自名称
     */
    public String comSelectValues(String value) {
        return pathNames(value, organizeService, OrganizeEntity::getId, OrganizeEntity::getFullName);
    }

    /**
     * 岗位名称
     */
    public String posSelectValue(String id) {
        return posSelectValues(id);
    }

    /**
     * 多个岗位名称，逗号分隔
     */
    public String posSelectValues(String ids) {
        // Positions have no path, so several keys are joined with commas.
        return names(toIds(ids), positionService, PositionEntity::getId, PositionEntity::getFullName, ",");
    }

    /**
     * 行政区划名称，规则同 comSelectValues
     */
    public String provinceData(String value) {
        return pathNames(value, provinceService, ProvinceEntity::getId, ProvinceEntity::getFullName);
    }

    /**
     * 开关：1 为 activeTxt，其余为 inactiveTxt
     */
    public String switchSelectValue(String value, String activeTxt, String inactiveTxt) {
        // Only the exact string 1 counts as active; null, 0 and true all give inactiveTxt.
        return "1".equals(value) ? activeTxt : inactiveTxt;
    }

    /**
     * 上传文件 json 数组中的文件名，逗号分隔
     */
    public String getFileNameInJson(String json) {
        if (StrUtil.isBlank(json)) {
            return "";
        }
        // Expects a JSON array of objects and joins their name fields in order.
        return JSON.parseArray(json, JSONObject.class).stream().map(f -> f.getString("name")).collect(Collectors.joining(","));
    }

    /**
     * 字典名称(任意字典中主键或编码匹配)
     */
    public String getDictName(String value) {
        return getDictName(value, null);
    }

    /**
     * 字典名称，多个逗号分隔，找不到的略过
     *
     * @param value          字典数据的主键或编码(单个、逗号分隔或 json 数组)
     * @param dictionaryType 字典分类的主键或编码，为空时不限分类
     */
    public String getDictName(String value, String dictionaryType) {
        List<String> codes = toIds(value);
        if (codes.isEmpty()) {
            return "";
        }
        List<DictionaryDataEntity> list;
        if (StrUtil.isEmpty(dictionaryType)) {
            QueryWrapper<DictionaryDataEntity> queryWrapper = new QueryWrapper<>();
            // Without a type, a single query matches any dictionary row whose key or code is among
            // the values.
            queryWrapper.lambda().in(DictionaryDataEntity::getId, codes).or().in(DictionaryDataEntity::getEnCode, codes);
            list = dictionaryDataService.list(queryWrapper);
        } else {
            // With a type, every entry of that dictionary is loaded and matched in memory.
            list = dictionaryDataService.getDicList(dictionaryType);
        }
        // Output follows the input order, and the first entry whose key or code matches wins;
        // values with no match are dropped, whereas names falls back to the raw key.
        return codes.stream().map(c -> list.stream().filter(d -> c.equals(d.getId()) || c.equals(d.getEnCode()))
                .map(DictionaryDataEntity::getFullName).findFirst().orElse(null)).filter(Objects::nonNull).collect(Collectors.joining(","));
    }

    /**
     * 按单据规则生成单据号：前缀 + 日期 + 流水(补零到流水位数)，日期部分变了流水从起始值重新开始
     *
     * @param enCode  单据规则编码
     * @param isCache true 时只预览下一个单号，不占用
     */
    public synchronized String getBillNumber(String enCode, boolean isCache) throws DataException {
        QueryWrapper<BillRuleEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(BillRuleEntity::getEnCode, enCode);
        // The rule code is expected to be unique, because selectOne fails when more than one row
        // matches.
        BillRuleEntity rule = billRuleMapper.selectOne(queryWrapper);
        if (rule == null) {
            throw new DataException("单据规则不存在：" + enCode);
        }
        // The head is the prefix followed by the current date in the rule's format, so prefix HT
        // with format yyyyMMdd gives HT plus eight date digits.
        String head = StrUtil.nullToEmpty(rule.getPrefix()) + (StrUtil.isEmpty(rule.getDateFormat()) ? "" : DateUtil.format(new Date(), rule.getDateFormat()));
        // The sequence continues only while the last output starts with the current head; a new
        // date, a changed prefix or no previous number restarts at the start number. For example,
        // with head HTX, last output HTX0007 and thisNumber 7, the next number is 8.
        int number = rule.getThisNumber() == null || !StrUtil.startWith(rule.getOutputNumber(), head) ? rule.getStartNumber() : rule.getThisNumber() + 1;
        // The number is left-padded with zeros to the digit count, so 8 with 4 digits gives 0008;
        // a longer number is not cut.
        String billNumber = head + StrUtil.fillBefore(String.valueOf(number), '0', rule.getDigit());
        // In preview mode nothing is stored, so the same number is issued on the next call. The
        // method is synchronized so that two issuing calls on this bean cannot read the same last
        // number.
        if (!isCache) {
            rule.setThisNumber(number);
            rule.setOutputNumber(billNumber);
            billRuleMapper.updateById(rule);
        }
        return billNumber;
    }

    private String userNames(String value, boolean withAccount) {
        // With the account included, each user reads RealName/Account.
        return names(toIds(value), userService, UserEntity::getId, u -> withAccount ? u.getRealName() + "/" + u.getAccount() : u.getRealName(), ",");
    }

    /**
     * 主键：json 数组(可嵌套)展开，否则按逗号分隔
     */
    private static List<String> toIds(String value) {
        List<String> ids = new ArrayList<>();
        if (StrUtil.isBlank(value)) {
            return ids;
        }
        // A leading bracket selects JSON parsing; anything else is split on commas, trimmed, with
        // empty pieces dropped.
        if (value.trim().startsWith("[")) {
            flatten(JSON.parseArray(value), ids);
        } else {
            ids.addAll(StrUtil.split(value, ",", true, true));
        }
        return ids;
    }

    private static void flatten(JSONArray array, List<String> ids) {
        array.forEach(e -> {
            if (e instanceof JSONArray) {
                flatten((JSONArray) e, ids);
            } else if (e != null) {
                // Scalars become strings, nulls are skipped, and nested arrays are walked depth
                // first, so [[a,b],[c]] gives a, b, c.
                ids.add(String.valueOf(e));
            }
        });
    }

    private <T> String pathNames(String value, IService<T> service, Function<T, String> id, Function<T, String> name) {
        if (StrUtil.isBlank(value) || !value.trim().startsWith("[")) {
            return names(toIds(value), service, id, name, ",");
        }
        JSONArray array = JSON.parseArray(value);
        if (array.stream().noneMatch(e -> e instanceof JSONArray)) {
            // A flat array is a single path joined with /, so [a,b] gives A/B.
            return names(toIds(value), service, id, name, "/");
        }
        // An array of arrays is several paths, so [[a,b],[c]] gives A/B,C; each inner element is
        // turned back into text and parsed again by toIds.
        return array.stream().map(e -> names(toIds(String.valueOf(e)), service, id, name, "/")).collect(Collectors.joining(","));
    }

    private static <T> String names(List<String> ids, IService<T> service, Function<T, String> id, Function<T, String> name, String separator) {
        if (ids.isEmpty()) {
            return "";
        }
        // All rows come from one query, and the lookup below keeps the input order and repeats a
        // name for a repeated key; a key with no row shows as the key itself.
        List<T> list = service.listByIds(ids);
        return ids.stream().map(i -> list.stream().filter(t -> i.equals(id.apply(t))).map(name).findFirst().orElse(i))
                .collect(Collectors.joining(separator));
    }
}
