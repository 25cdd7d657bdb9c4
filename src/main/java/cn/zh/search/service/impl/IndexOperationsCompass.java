/*
 * Keeps the Compass search index in step with domain objects. For file records, create and save
 * first read the uploaded file from disk through a LIUS indexer, store the extracted text on the
 * record, then pass it to the Compass template. Other models go straight to the template. Update
 * works the same as save, and initIndex wipes and rebuilds the whole index.
 */
package cn.zh.search.service.impl;

import app.util.file.domain.Fileinfo;

import cn.zh.core.base.domain.BaseModel;
import cn.zh.core.domain.ISystemParameter;
import cn.zh.search.service.IIndexOperations;

import lius.config.LiusConfig;
import lius.config.LiusConfigBuilder;
import lius.index.IndexService;
import lius.index.IndexerFactory;
import lius.index.ParsingResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.compass.spring.CompassDaoSupport;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

public class IndexOperationsCompass extends CompassDaoSupport implements IIndexOperations {

	private final transient Log log = LogFactory.getLog(IndexOperationsCompass.class);
	
	/**
	 * Loaded once from liusConfig.xml on the classpath when the instance is built, and shared by
	 * every getIndexer call below.
	 */
	private LiusConfig lc = LiusConfigBuilder.getSingletonInstance().getLiusConfig(new ClassPathResource("liusConfig.xml"));

	/**
	 * 系统参数注入
	 */
	protected ISystemParameter systemParameter=null;
	
	public void createIndex(BaseModel obj) {
		if(obj instanceof Fileinfo){
			Fileinfo f = (Fileinfo)obj;
			// This is plain string concatenation, so the upload folder must end with a separator
			// unless the file address starts with one.
			String filepath = this.getSystemParameter().getFileUploadFolder()+f.getFileaddress();
			Resource toIndex = new FileSystemResource(filepath);
			IndexService indexer = IndexerFactory.getIndexer(toIndex,lc);
			ParsingResult pr = indexer.getLiusDocument(toIndex);
			// The text is set before create so that the extracted file content goes into the index
			// together with the record.
			f.setFilecontent(pr.getContent());
			this.getCompassTemplate().create(f);
		}else{
			this.getCompassTemplate().create(obj);
		}
		
	}

	public void deleteIndex(BaseModel obj) {
		this.getCompassTemplate().delete(obj);
	}

	public void updateIndex(BaseModel obj) {
		this.saveIndex(obj);
	}

	public void saveIndex(BaseModel obj) {
		if(obj instanceof Fileinfo){
			Fileinfo f = (Fileinfo)obj;  
			// 为Resource的子类定义待索引的文件
			String filepath = this.getSystemParameter().getFileUploadFolder()+f.getFileaddress();
			Resource toIndex = new FileSystemResource(filepath);
			IndexService indexer = IndexerFactory.getIndexer(toIndex,lc);
			ParsingResult pr = indexer.getLiusDocument(toIndex);
			f.setFilecontent(pr.getContent());
			this.getCompassTemplate().save(f);
		}else{
			this.getCompassTemplate().save(obj);
		}
	}

	
	/**
	 * 初始化索引区：删除原索引后重新建立
	 */
	public void initIndex() {
		this.getCompass().getSearchEngineIndexManager().deleteIndex();
		// 创建索引
		this.getCompass().getSearchEngineIndexManager().createIndex();
	}
	public ISystemParameter getSystemParameter() {
		return systemParameter;
	}
	public void setSystemParameter(ISystemParameter systemParameter) {
		this.systemParameter = systemParameter;
	}

	
}
