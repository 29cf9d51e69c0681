/*
 * Keeps record attachment entries for the signed-in user and packages their files for download.
 * getList pages the user's own entries, newest first, optionally filtered by file name. toZipByIds
 * loads the chosen entries the user created, expands each entry's accessory JSON into attachment
 * records, copies every file from the web annex folder into a fresh folder under the document
 * path, zips that folder and returns its name and a download url. isWithin checks both ends of
 * each copy before it happens.
 */
package com.zenrelix.oa.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.FileUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.contract.entity.RkAttachmentEntity;
import com.zenrelix.contract.service.RkAttachmentService;
import com.zenrelix.oa.entity.OaRecordAccessoryEntity;
import com.zenrelix.oa.mapper.OaRecordAccessoryMapper;
import com.zenrelix.oa.model.oaRecord.OaRecordBorrowFileVO;
import com.zenrelix.oa.model.oaRecord.OaRecordPagination;
import com.zenrelix.oa.service.OaRecordAccessoryService;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaRecordAccessoryServiceImpl extends ServiceImpl<OaRecordAccessoryMapper, OaRecordAccessoryEntity> implements OaRecordAccessoryService {

    @Autowired
    private UserProvider userProvider;
    @Autowired
    private RkAttachmentService rkAttachmentService;
    @Autowired
    private ConfigValueUtil configValueUtil;


    /**
     * Subfolder of the document path that holds copied files and zips; it ends with the separator
     * so names can be appended directly.
     */
    public static String temporaryZip = "temporaryZip" + File.separator;

    @Override
    public void create(OaRecordAccessoryEntity entity){
        this.save(entity);
    }

    @Override
    public List<OaRecordAccessoryEntity> getList(OaRecordPagination pagination){
        UserInfo userInfo = userProvider.get();

        QueryWrapper<OaRecordAccessoryEntity> queryWrapper = new QueryWrapper<>();
        // Only rows created by the current user are listed, newest creatorTime first; the keyword,
        // when given, is a substring match on the file name.
        queryWrapper.lambda().eq(OaRecordAccessoryEntity::getCreatorUserId,userInfo.getUserId());
        queryWrapper.lambda().orderByDesc(OaRecordAccessoryEntity::getCreatorTime);

        if (StringUtils.isNotEmpty(pagination.getKeyword())){
            queryWrapper.lambda().like(OaRecordAccessoryEntity::getFileName,pagination.getKeyword());
        }

        Page<OaRecordAccessoryEntity> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<OaRecordAccessoryEntity> userIPage = this.page(page, queryWrapper);
        return pagination.setData(userIPage.getRecords(), userIPage.getTotal());
    }

    @Override
    public DownloadVO toZipByIds(OaRecordBorrowFileVO vo) {
        // No ids, or none that belong to the current user, gives an empty DownloadVO rather than
        // an error.
        if (CollectionUtil.isEmpty(vo.getIds())){
            return new DownloadVO();
        }

        QueryWrapper<OaRecordAccessoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(OaRecordAccessoryEntity::getId,vo.getIds());
        // Restricting to the current creator means ids of other users' entries are dropped from
        // the zip without notice.
        queryWrapper.lambda().eq(OaRecordAccessoryEntity::getCreatorUserId,userProvider.get().getUserId());
        List<OaRecordAccessoryEntity> list = this.list(queryWrapper);
        if (CollectionUtil.isEmpty(list)){
            return new DownloadVO();
        }

        List<RkAttachmentEntity> attachmentList = new ArrayList<>();
        for (OaRecordAccessoryEntity entity:list){
            // Accessory holds a JSON array of attachment objects; an entry with three attachments
            // adds three files to the bundle.
            JSONArray jsonToJsonArray = JsonUtil.getJsonToJsonArray(entity.getAccessory());
            List<RkAttachmentEntity> rkAttachmentEntity = JsonUtil.getJsonToList(jsonToJsonArray, RkAttachmentEntity.class);
            attachmentList.addAll(rkAttachmentEntity);
        }

        UserInfo userInfo = userProvider.get();
        //先把文件复制到存放的文件夹内
        String fromPath = configValueUtil.getWebAnnexFilePath();
        String toPath = configValueUtil.getDocumentFilePath() + temporaryZip;

        //获取压缩文件名称
        String uuid = DateUtil.daFormat(new Date()) + "_" + RandomUtil.uuId();
        String fileTypeName = "档案附件"+DateUtil.dateNow("yyyyMMdd") + uuid + "文件";
        for (RkAttachmentEntity attachmentEntity : attachmentList) {
            // The source is the annex root plus the attachment's second path and file id; the copy
            // is stored under the attachment's name in the target folder.
            String sourceFile = fromPath + attachmentEntity.getSecondFilePath() + attachmentEntity.getFileId();
            String targetDir = toPath + fileTypeName + File.separator;
            // If any source leaves the annex root, or any name escapes the target folder after
            // normalizing, the whole download returns an empty DownloadVO; a failed copy does the
            // same.
            if (!isWithin(fromPath, sourceFile) || !isWithin(targetDir, targetDir + attachmentEntity.getName())) {
                return new DownloadVO();
            }
            //判断文件哪些文件存在
            boolean b = FileUtil.copyFile(sourceFile, targetDir, attachmentEntity.getName());
            if (!b) {
                return new DownloadVO();
            }
        }

        //存放zip
        String zipPath = toPath + fileTypeName + ".zip";
        File targetfile = new File(zipPath);
        // A leftover zip with the same name is removed before zipping.
        if (targetfile.exists()) {
            targetfile.delete();
        }

        //需要打包的目录
        String outPath = toPath + fileTypeName + File.separator;
        FileUtil.toZip(zipPath, true, new String[]{outPath + File.separator});

        // The upload name joins the user id, the zip file name and documentZip with # separators
        // and is passed to UploaderUtil.uploaderFile to build the url.
        String fileName = userInfo.getId() + "#" + fileTypeName + ".zip#" + "documentZip" + "#";
        return DownloadVO.builder().name(fileTypeName + ".zip").url(UploaderUtil.uploaderFile(fileName)).build();
    }

    /**
     * Normalizes both paths to absolute form so .. segments are resolved, then compares whole path
     * elements: base/../x becomes a sibling of base and fails, and base2/f is not inside base. An
     * invalid path string counts as outside.
     */
    private static boolean isWithin(String base, String path) {
        try {
            Path basePath = Paths.get(base).toAbsolutePath().normalize();
            Path targetPath = Paths.get(path).toAbsolutePath().normalize();
            return targetPath.startsWith(basePath);
        } catch (InvalidPathException e) {
            return false;
        }
    }
}
