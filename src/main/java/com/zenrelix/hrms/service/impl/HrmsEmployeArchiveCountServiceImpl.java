/*
 * Turns per-company, per-code count rows from the archive mapper into one summary object per
 * company. archiveEmployeeTypeCount first creates an empty HrmsEmployeArchiveCountOutVo for each
 * distinct company name. It then walks the rows and, through assignField, writes each row's
 * totalCount into the output field whose name equals the row's enCode. A row's count lands only
 * where the output class declares a field with exactly that name.
 */
package com.zenrelix.hrms.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.hrms.entity.HrmsEmployeArchiveEntity;
import com.zenrelix.hrms.mapper.HrmsEmployeArchiveMapper;
import com.zenrelix.hrms.model.HrmsEmployeArchiveCount.HrmsEmployeArchiveCountOutVo;
import com.zenrelix.hrms.model.HrmsEmployeArchiveCount.HrmsEmployeArchiveCountPo;
import com.zenrelix.hrms.model.hrmsemployearchive.HrmsEmployeArchivePagination;
import com.zenrelix.hrms.service.HrmsEmployeArchiveCountService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 员工档案统计
 *
 */
@Service
public class HrmsEmployeArchiveCountServiceImpl extends ServiceImpl<HrmsEmployeArchiveMapper, HrmsEmployeArchiveEntity> implements HrmsEmployeArchiveCountService {


    /**
     * Runs the aggregated count query, which returns one row per company and code.
     */
    @Autowired
    private HrmsEmployeArchiveMapper archiveMapper;

    /**
     * Rows (A, c1, 3), (A, c2, 2) and (B, c1, 5), against output fields c1 and c2, give A with
     * c1=3 and c2=2 followed by B with c1=5. A row whose enCode matches no field writes nothing,
     * but its company object is still added to the result.
     */
    @Override
    public List<HrmsEmployeArchiveCountOutVo> archiveEmployeeTypeCount(HrmsEmployeArchivePagination hrmsEmployeArchivePagination) {
        //数据库返回的普通Po
        List<HrmsEmployeArchiveCountPo> hrmsEmployeArchiveCountPos = archiveMapper.ArchiveEmployeeTypeCount(hrmsEmployeArchivePagination);
        //声明返回的数据集合
        List<HrmsEmployeArchiveCountOutVo> result = new ArrayList<>();
        //判空防止空指针异常
        if (ObjectUtil.isNotEmpty(hrmsEmployeArchiveCountPos)) {
            //筛选去重生成基础Po基本数据
            List<String> companyName = hrmsEmployeArchiveCountPos.stream().map(vo -> vo.getCompanyName()).distinct().collect(Collectors.toList());
            //声明map为后期字段赋值做准备
            Map<String, HrmsEmployeArchiveCountOutVo> map = new HashMap<>();
            // Creating the objects up front gives each company a single shared instance that all
            // of its rows write into.
            companyName.forEach(item -> {
                HrmsEmployeArchiveCountOutVo hrmsEmployeArchiveCountPo = new HrmsEmployeArchiveCountOutVo();
                hrmsEmployeArchiveCountPo.setCompanyName(item);
                map.put(item, hrmsEmployeArchiveCountPo);
            });

            //为Map集合填充数据
            hrmsEmployeArchiveCountPos.forEach(item -> {
                //判断map是否包含此公司名
                if (map.containsKey(item.getCompanyName())) {
                    //包含则取出此公司名初始数据
                    HrmsEmployeArchiveCountOutVo hrmsEmployeArchiveCountPo = map.get(item.getCompanyName());
                    //利用反射获取所有字段
                    Field[] fields = HrmsEmployeArchiveCountOutVo.class.getDeclaredFields();
                    //循环获取到的字段与数据库返回数据比对，然后给对应字段赋值
                    for (Field field : fields) {
                        //比对
                        if (field.getName().equals(item.getEnCode())) {
                            try {
                                //赋值
                                assignField(hrmsEmployeArchiveCountPo, field.getName(), item.getTotalCount());
                            } catch (Exception e) {
                                // A failed assignment, such as a totalCount that cannot be stored
                                // in the field's type, is printed, and the remaining fields and
                                // rows are still processed.
                                e.printStackTrace();
                            }

                        }
                    }
                    //赋值完后加入结果集合
                    result.add(hrmsEmployeArchiveCountPo);
                }
            });
        }
        //去重返回
        return result.stream().distinct().collect(Collectors.toList());
    }


    // 自定义方法用于为字段赋值
    public static void assignField(Object obj, String fieldName, Object value) throws Exception {
        // Sets a field by name through reflection; the caller checks the name against the same
        // getDeclaredFields list first.
        Class<?> clazz = obj.getClass();
        // getDeclaredField sees only fields declared directly on the object's class, not inherited
        // ones; an unknown name throws NoSuchFieldException.
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true); // 设置可访问私有字段
        // The value must be assignable to the field's type, or IllegalArgumentException is thrown;
        // a null value for a primitive field also throws.
        field.set(obj, value);
    }
}
