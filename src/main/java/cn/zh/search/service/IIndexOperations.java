package cn.zh.search.service;

import cn.zh.core.base.domain.BaseModel;

/**
 * Index lifecycle for domain objects; the implementation gives file records extracted file text
 * before indexing.
 */
public interface IIndexOperations {

	/**
	 * 建立索引
	 * @param obj
	 */
	public void createIndex(BaseModel obj);
	
	
	/**
	 * 保存索引
	 * @param obj
	 */
	public void saveIndex(BaseModel obj);
	
	/**
	 * 更新索引
	 * @param obj
	 */
	public void updateIndex(BaseModel obj);
	
	
	/**
	 * 删除索引
	 * @param obj
	 */
	public void deleteIndex(BaseModel obj);

	
	/**
	 * 初始化索引环境
	 */
	public void initIndex();
}
